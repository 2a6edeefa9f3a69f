/*
 * Lets the user edit a group chat's summary and submit it. initView reads the group and
 * conversation id from the launch intent built by getLaunchIntent, pre-fills the text and its
 * counter, and sends the edited summary through ChatGroupViewModel. When the view model publishes
 * the updated group, it is cached, announced for this conversation, confirmed with a toast, and
 * the screen closes.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.HximFragmentGroupEditIntroduceBinding;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.bralatec.im.vm.ChatGroupViewModel;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.listenner.EditViewMaxLengthWatcher;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;

/**
 * 群简介更新界面
 *
 */
public class ChatGroupDescUpdateActivity extends BaseActivity<HximFragmentGroupEditIntroduceBinding, ChatGroupViewModel> {

    /**
     * Builds the intent this screen needs. initView reads both extras back under the same keys and
     * casts the entity to ChatGroupEntity, so a different BaseChatGroupEntity subtype would fail
     * that cast with a ClassCastException.
     */
    public static Intent getLaunchIntent(Context context, String conversationId, BaseChatGroupEntity entity) {
        Intent intent = new Intent(context, ChatGroupDescUpdateActivity.class);
        intent.putExtra("arg_entity", entity);
        intent.putExtra("key_conversation_id", conversationId);
        return intent;
    }

    private String conversationId;
    private ChatGroupEntity chatGroupDTO;

    @Override
    public int layoutId() {
        return R.layout.hxim_fragment_group_edit_introduce;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        conversationId = getIntent().getStringExtra("key_conversation_id");
        chatGroupDTO = (ChatGroupEntity) getIntent().getSerializableExtra("arg_entity");
        binding.etContent.setText(chatGroupDTO.getSummary());
        // The counter starts from the current summary length, so a 12-character summary shows
        // "12/300". A null summary counts as 0.
        int length = chatGroupDTO.getSummary() == null ? 0 : chatGroupDTO.getSummary().length();
        binding.textCount.setText(String.format("%s/300", length));
        // Each updated group the view model publishes is saved to the group cache and announced
        // for this conversation id. Then a toast is shown and the screen closes, so success is the
        // only path that leaves from here besides the back button.
        viewModel.editGroupResultLivedata.observe(this, s -> {
            ImGroupCacheHelper.saveChatGroup("", s);
            ImEventBusHelperInternal.getInstance().notifyUserUpdateChatGroup(conversationId, s);
            ToastUtil.showCenter("修改成功");
            finish();
        });
        binding.tvGroupEditOk.setOnClickListener(v -> {
            // When AntiShakeHelper reports this tap came too soon after the previous one under the
            // same key, the tap is dropped so the update is not sent twice.
            if(AntiShakeHelper.newInstance().checkIfTooFast("tvGroupEditOk")){
                return;
            }
            String summary = binding.etContent.getText().toString();
            // A "SUMMARY_SET" request fills only the summary slot. The other text arguments are
            // empty strings, and the current user's id goes with it.
            viewModel.requestUpdateImChatGroup(
                    "SUMMARY_SET",
                    chatGroupDTO.getId(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    summary,
                    UserProfileUtils.getUserIdLong(),
                    false);
        });
        // The watcher is given the 300 limit, the edit field and the counter view, which matches
        // the "/300" format set above.
        binding.etContent.addTextChangedListener(new EditViewMaxLengthWatcher(300, binding.etContent, binding.textCount));

        binding.titleBar.getLeftLayout().setOnClickListener(v -> {
            finish();
        });

        // Registers a group-chat event helper whose checker matches only events for this screen's
        // conversation id. A null id matches nothing.
        new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String chatGroupIMConversationId) {
                return conversationId != null && conversationId.equals(chatGroupIMConversationId);
            }
        }, false).register();
    }

}
