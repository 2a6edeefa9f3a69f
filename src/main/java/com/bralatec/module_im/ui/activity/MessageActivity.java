/*
 * TYPES, TITLES and PAGES follow the same index order as the tabs array, so index i names the same
 * kind in each of them and in the unread counts. open marks a kind read and, unless it is
 * comments, starts that kind's activity; the comment list itself is the fragment added once into
 * messageContainer. Marking a kind read fires markReadNotifier, which reloads the summary. Every
 * resume also reloads it, so the tab titles follow the latest unread counts.
 */
package com.bralatec.module_im.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.message.ImMessageSummaryEntity;
import com.bralatec.module_im.ui.CommentMessagesFragment;
import com.bralatec.module_im.vm.MessagesViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImActivityMessageBinding;

/**
 * The user's notifications (/message/messages, where a push of one lands): a row of the five
 * kinds with their unread counts over the comment notifications. arg_child_index names the kind
 * to show first: 0 likes, 1 comments, 2 fans, 3 @me, 4 visitors; any but comments opens that
 * kind's page over this one. Opening a kind marks it read.
 */
public class MessageActivity extends BaseActivity<ImActivityMessageBinding, MessagesViewModel> {

    public static final String ARG_CHILD_INDEX = "arg_child_index";

    /**
     * Comments have a null entry in PAGES because they are shown on this page. Index 1 is also the
     * default when arg_child_index is absent.
     */
    private static final int INDEX_COMMENT = 1;
    private static final String[] TYPES = {MessagesViewModel.MESSAGE_TYPE_LIKE, MessagesViewModel.MESSAGE_TYPE_COMMENT,
            MessagesViewModel.MESSAGE_TYPE_FOLLOW, MessagesViewModel.MESSAGE_TYPE_AT, MessagesViewModel.MESSAGE_TYPE_VIEW};
    private static final String[] TITLES = {"赞", "评论", "粉丝", "@我", "访客"};
    private static final Class<?>[] PAGES = {MessageLikeActivity.class, null, MyTargetFansActivity.class,
            MessageAiMeActivity.class, MessageVisitMeActivity.class};

    private TextView[] tabs;

    @Override
    public int layoutId() {
        return R.layout.im_activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabs = new TextView[]{binding.tvTabLike, binding.tvTabComment, binding.tvTabFollow, binding.tvTabAt, binding.tvTabView};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> open(index));
        }
        // Only the comment tab is recolored, because the list on this page is always comments.
        tabs[INDEX_COMMENT].setTextColor(Color.parseColor("#FFFF7385"));
        // The fragment is added and the starting kind opened only on first creation. After
        // recreation the fragment is restored, and the kind is not marked read again nor its page
        // started a second time.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), new CommentMessagesFragment(), R.id.messageContainer);
            open(getIntent().getIntExtra(ARG_CHILD_INDEX, INDEX_COMMENT));
        }
    }

    private void open(int index) {
        // Indexes outside 0 to 4, for example from the intent extra, are ignored.
        if (index < 0 || index >= TYPES.length) {
            return;
        }
        viewModel.markChatMessageRead(TYPES[index]);
        if (PAGES[index] != null) {
            startActivity(new Intent(this, PAGES[index]));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.unreadLikeMessageCountNotifier.observe(this, summary -> showCounts(summary.getUnread()));
        viewModel.markReadNotifier.observe(this, s -> viewModel.loadChatMessageSummary());
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadChatMessageSummary();
    }

    private void showCounts(ImMessageSummaryEntity.UnreadEntity unread) {
        if (unread == null) {
            return;
        }
        int[] counts = {unread.getLike(), unread.getComment(), unread.getFollow(), unread.getAt(), unread.getView()};
        for (int i = 0; i < tabs.length; i++) {
            // A count of 0 or less shows the bare title. For example, 3 unread likes read "赞 3".
            tabs[i].setText(counts[i] > 0 ? TITLES[i] + " " + counts[i] : TITLES[i]);
        }
    }
}
