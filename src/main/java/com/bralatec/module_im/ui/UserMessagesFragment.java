package com.bralatec.module_im.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImMessageFragmentBinding;
import com.hyphenate.easeim.section.conversation.ImConversationListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.message.ImMessageSummaryEntity;
import com.bralatec.lib_base.event.HomePageEventHelper;
import com.bralatec.lib_base.extension.LoginKt;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.module_im.vm.MessagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Messages tab: shortcut icons above a child conversation list, plus a pull-to-refresh that
 * re-triggers IM refresh and login.
 */
public class UserMessagesFragment extends BaseFragment<ImMessageFragmentBinding, MessagesViewModel> {

    @Override
    public int layoutId() {
        return R.layout.im_message_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Visitors get no click handlers, no conversation list and no observers.
        if (UserProfileUtils.isVisitor()) {
            return;
        }

        binding.ivFindmate.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null) {
                    // Find-mate and English corner navigate only from the callback handed to
                    // checkLoginState. Square and news navigate directly.
                    LoginKt.checkLoginState((AppCompatActivity) getActivity(), true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            RouteCenter.navigate("/chatmate/find");
                            return null;
                        }
                    });
                }
            }
        }, 2000));

        binding.ivEnglishCorner.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null) {
                    LoginKt.checkLoginState((AppCompatActivity) getActivity(), true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            RouteCenter.navigate("/message/english_corner");
                            return null;
                        }
                    });
                }
            }
        }, 2000));

        binding.ivSquare.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateSquareScreen();
            }
        }, 2000));

        binding.ivNews.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteCenter.navigate("/study/news-list");
            }
        }, 2000));

        Fragment[] fragments = {
                new ImConversationListFragment()
        };
        // The conversation list is added into im_session_framelayout each time initView runs, with
        // index 0 shown.
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.im_session_framelayout, 0);

        // A refresh ends when this event arrives or when an unread count is delivered, whichever
        // comes first.
        LiveEventBus.get("im_login_s").observe(getViewLifecycleOwner(), o -> {
            binding.refreshLayout.closeHeaderOrFooter();
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // initData returns early for visitors and does nothing else here; the real work is the
            // two IM notifications.
            initData();
            CommonImHelper.notifyUserRefreshConversations();
            CommonImHelper.notifyShouldLoginImEvent();
        });

        viewModel.unreadLikeMessageCountNotifier.observe(getViewLifecycleOwner(), messageSummaryEntity -> {
            // The header is closed before the null check, so a summary without unread data still
            // ends the refresh.
            binding.refreshLayout.closeHeaderOrFooter();
            ImMessageSummaryEntity.UnreadEntity unreadEntity = messageSummaryEntity.getUnread();
            if (unreadEntity == null) {
                return;
            }
            // Sum of all unread kinds, e.g. at 1, comment 2, follow 0, like 3, view 0 gives 6.
            int count = unreadEntity.getAt() + unreadEntity.getComment() + unreadEntity.getFollow() + unreadEntity.getLike() + unreadEntity.getView();
            HomePageEventHelper.Companion.postMessageEventCompat("im_on_like_unread_msg_count_change", count);
        });
    }

    @Override
    public void lazyData() {
        super.lazyData();
    }

    @Override
    public void initData() {
        if(UserProfileUtils.isVisitor()) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, not only on first load.
        initData();
    }

    private void navigateSquareScreen() {
        RouteCenter.navigate("/dynamic/square-activity");
    }
}
