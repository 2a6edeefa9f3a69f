package com.bralatec.module_im.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImEnglishCornerFragmentBinding;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.helper.ImSharedPrefHelper;
import com.bralatec.im.ui.ChatGroupStepSelectUserActivity;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.BaseFragmentCore;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.event.ChatGroupEventHelper;
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.common.Fragments;
import com.bralatec.module_im.adapter.GroupMyJoinAdapter;
import com.bralatec.module_im.adapter.GroupNotifyAdapter;
import com.bralatec.module_im.ui.activity.ChatGroupRecommendationActivityV2;
import com.bralatec.module_im.ui.activity.MessageFaceToFaceGroupActivity;
import com.bralatec.module_im.ui.activity.MessageGroupNotifyActivity;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hosts the recommended-group grid as a child fragment and coordinates pull-to-refresh with it.
 * The parent starts the child's refresh and closes its own header only when the child reports
 * back.
 */
public class EnglishCornerFragment extends BaseFragment<ImEnglishCornerFragmentBinding, EnglishCornerViewModel>
        implements Fragments.RefreshableParent {
    private GridChatGroupRecommendationFragment mChatGroupRecommendationFragment;

    @Override
    public int layoutId() {
        return R.layout.im_english_corner_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //群通知的list
        GroupNotifyAdapter groupNotifyAdapter = new GroupNotifyAdapter(viewModel, false);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imGroupNotifyRv.setLayoutManager(manager);
        binding.imGroupNotifyRv.setAdapter(groupNotifyAdapter);
        // Any touch that begins on the notification strip counts as viewing it and clears the red
        // dot. Returning false leaves the event to the list, so scrolling still works.
        binding.imGroupNotifyRv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                markChatGroupNotificationRead();
            }
            return false;
        });

        //我创建的群
        GroupMyJoinAdapter groupMyCreateAdapter = new GroupMyJoinAdapter();
        //设置布局管理器
        binding.imGroupMyCreatedRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.imGroupMyCreatedRv.setAdapter(groupMyCreateAdapter);

        //我加入的群
        GroupMyJoinAdapter groupMyJoinAdapter = new GroupMyJoinAdapter();
        //设置布局管理器
        binding.imGroupMyJoinedRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.imGroupMyJoinedRv.setAdapter(groupMyJoinAdapter);

        mChatGroupRecommendationFragment = new GridChatGroupRecommendationFragment();
        // The child is added into the im_group_rv container; reloadAllData reaches it through this
        // field.
        FragmentUtils.add(getChildFragmentManager(), mChatGroupRecommendationFragment, R.id.im_group_rv);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> reloadAllData());
        // Load-more is off, so pulling the header is the only refresh gesture.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.imGroupNotifyRv.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A fling also clears the red dot; returning false keeps the default fling
                // behavior.
                markChatGroupNotificationRead();
                return false;
            }
        });

        // The red dot is restored from stored state alone, before any notification list arrives
        // from the server.
        loadAndChatGroupNotification(null);
    }

    private void reloadAllData() {
        if (mChatGroupRecommendationFragment != null) {
            // The refresh header is closed only in onChildRefreshFinished, so it stays open until
            // the child reports, whatever happens with loadData.
            mChatGroupRecommendationFragment.onTriggerRefreshFromParent(this, 0);
        }
        loadData();
    }

    private void loadData() {
        // Requests start at page 0, with 20 notifications and up to 1000 groups for each group
        // list.
        viewModel.getChatGroupNotification(0, 20);
        viewModel.getMyCreatedChatGroups(0, 1000);
        viewModel.getMyJoinedChatGroups(0, 1000);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only expanded lists are reloaded on resume; a collapsed list is fetched again when it is
        // expanded. Notifications are always reloaded, which can raise the red dot.
        if (binding.imGroupMyCreatedRv.getVisibility() == View.VISIBLE) {
            viewModel.getMyCreatedChatGroups(0, 1000);
        }
        if (binding.imGroupMyJoinedRv.getVisibility() == View.VISIBLE) {
            viewModel.getMyJoinedChatGroups(0, 1000);
        }
        viewModel.getChatGroupNotification(0, 20);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //设置点击事件
        //palChat聊天
        binding.palChat.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            ChatGroupStepSelectUserActivity.actionStart(getContext());
        });
        //faceToFaceCreatgroup面对面建群
        binding.faceToFaceCreatgroup.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            MessageFaceToFaceGroupActivity.actionStart(getContext());
        });
        //groupNoticeMore群的更多通知
        binding.groupNoticeMore.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast(1000)) {
                return;
            }
            MessageGroupNotifyActivity.actionStart(getContext());
            markChatGroupNotificationRead();
        });
        //invite_fridens邀请朋友
        binding.inviteFriends.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                //创建group
                List<String> users = new ArrayList<>();
                // The group is created with no invited members and is named after the current
                // nickname plus "'s group".
                if (UserManager.getInstance().isUserLogged()) {
                    viewModel.postCreateChatGroup(UserProfileUtils.getNickname() + "'s group", "PUBLIC", "欢迎加入我们群的小伙伴", 0, users);
                } else {
                    ToastUtil.showCenter("请先登录!");
                }
            }
        });
        //imGroupMyCreatedTv我创建的群
        binding.imGroupMyCreatedTv.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            // Collapsing shows the down arrow; expanding shows the up arrow and reloads that list
            // so it is current when opened.
            if (binding.imGroupMyCreatedRv.getVisibility() == View.VISIBLE) {
                binding.imGroupMyCreatedRv.setVisibility(View.GONE);
                showUpOrDown(binding.imGroupMyCreatedTv, true);
            } else {
                showUpOrDown(binding.imGroupMyCreatedTv, false);
                binding.imGroupMyCreatedRv.setVisibility(View.VISIBLE);
                viewModel.getMyCreatedChatGroups(0, 1000);
            }
        });
        //imGroupMyJoinedTv我加入的群
        binding.imGroupMyJoinedTv.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            if (binding.imGroupMyJoinedRv.getVisibility() == View.VISIBLE) {
                binding.imGroupMyJoinedRv.setVisibility(View.GONE);
                showUpOrDown(binding.imGroupMyJoinedTv, true);
            } else {
                showUpOrDown(binding.imGroupMyJoinedTv, false);
                binding.imGroupMyJoinedRv.setVisibility(View.VISIBLE);
                viewModel.getMyJoinedChatGroups(0, 1000);
            }
        });

        //groupSearchMore推荐群的更多事件
        binding.groupSearchMore.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            startActivity(ChatGroupRecommendationActivityV2.getLaunchIntent(getActivity()));
        });
        //按钮：找语伴
        binding.imGroupFindYuban.setOnClickListener(v -> {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            RouteCenter.navigate("/chatmate/find");
        });

        viewModel.postCreateGroupNotifier.observe(getViewLifecycleOwner(), chatGroupEntity -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_share_raw_obj", chatGroupEntity);
            // The route result is cast to DialogFragment, so this path must resolve to one.
            DialogFragment fragment = (DialogFragment) RouteCenter.navigate("/share/share-dialog", bundle);
            fragment.show(getChildFragmentManager(), "ShareDialogFragment");

            String message = String.format("你发起了群聊，分享给你的朋友吧");
            // After the share dialog is shown, a local text notification is recorded in the new
            // group's conversation.
            ImNotificationMessageHelper.saveTextNotificationMessageRecord(chatGroupEntity.getRongYunGroupId(), EMMessage.ChatType.GroupChat, message);
        });
        viewModel.chatGroupNotificationNotifier.observe(getViewLifecycleOwner(), chatGroupNotifications -> {
            //群消息
            GroupNotifyAdapter adapter = (GroupNotifyAdapter) binding.imGroupNotifyRv.getAdapter();
            adapter.setList(chatGroupNotifications);

            // The first item is taken as the newest notification, and its id is compared with the
            // stored one to decide the red dot. A null or empty list leaves the dot as it is.
            if (chatGroupNotifications != null && chatGroupNotifications.size() > 0) {
                loadAndChatGroupNotification(chatGroupNotifications.get(0).getId());
            }
        });

        viewModel.myCreateChatGroupNotifier.observe(getViewLifecycleOwner(), myCreateChatGroups -> {
            GroupMyJoinAdapter adapter = (GroupMyJoinAdapter) binding.imGroupMyCreatedRv.getAdapter();
            adapter.setList(myCreateChatGroups);
        });

        viewModel.myJoinGroupNotifier.observe(getViewLifecycleOwner(), chatGroupEntities -> {
            // A null result keeps the rows already shown.
            if (chatGroupEntities == null) {
                return;
            }
            GroupMyJoinAdapter adapter = (GroupMyJoinAdapter) binding.imGroupMyJoinedRv.getAdapter();
            adapter.setList(chatGroupEntities);
        });
        ChatGroupEventHelper.observeChatGroupEventJoinRequestedEvent(getViewLifecycleOwner(), false, new Observer<GroupJoinOrQuitEvent>() {
            @Override
            public void onChanged(GroupJoinOrQuitEvent userJoinChatGroupEvent) {
                // A join request changes the notification list, so the list is fetched again.
                viewModel.getChatGroupNotification(0, 20);
            }
        });
    }

    @Override
    public void onChildRefreshFinished(Fragments.RefreshableChild child, boolean byChild, Object returnValue) {
        // The child can report after this view is destroyed, when binding is null.
        if (binding != null) {
            binding.refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onTriggerRefreshFromChild(Fragments.RefreshableChild child, int reason) {

    }

    private void updateGroupNotificationRedDot(boolean showGroupNotificationRedDot) {
        if (showGroupNotificationRedDot) {
            binding.imGroupNotificationRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.imGroupNotificationRedDot.setVisibility(View.GONE);
        }
    }

    /**
     未读消息规则：
     标记未读消息：收到推送消息或刷新消息时，如果本地最新消息id和服务端返回的最新消息id不一致，则认为有新消息
     清除未读消息：触摸或滑动顶部通知列表，或点击“更多”进入通知列表时，清除有新消息标志
     */

    private void loadAndChatGroupNotification(String newestNotifierId) {
        RxJavas.executeTask(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Null means there is no server data: the dot shows only if the stored flag is set
                // and a notification id was stored before.
                if (newestNotifierId == null) {
                    ///只查询本地缓存的，不清除通知未读
                        String lastNotifierId = ImSharedPrefHelper.getLastGroupNotificationId();
                        return ImSharedPrefHelper.isHasNewGroupNotification() && lastNotifierId != null;
                } else {
                    String lastNotifierId = ImSharedPrefHelper.getLastGroupNotificationId();
                    if (newestNotifierId.equals(lastNotifierId)) {
                        //最新的通知ID和本地保存的一致，则不用更新是否有新消息的标志，因为已读的标志只有在点击通知顶或更多消息才会更新
                        return ImSharedPrefHelper.isHasNewGroupNotification();
                    } else {
                        // A new newest id raises the flag and is stored, so the same id arriving
                        // again keeps whatever read state the user has set since.
                        ImSharedPrefHelper.markHasNewGroupNotification(true);
                        ImSharedPrefHelper.saveLastGroupNotificationId(newestNotifierId);
                        return true;
                    }
                }
            }
        }, new RxJavas.TaskCallback<Boolean>() {
            @Override
            public void onTaskFinished(boolean success, Boolean data, Throwable exceptionIfAny) {
                // The task finishes asynchronously, so views are touched only while the fragment's
                // UI is still active.
                if (!BaseFragmentCore.isUiActive(EnglishCornerFragment.this)) {
                    return;
                }

                updateGroupNotificationRedDot(data);
            }
        }, true);
    }

    private void markChatGroupNotificationNew(String newestNotifierId) {
        markChatGroupNotificationRead(true, newestNotifierId);
    }

    private void markChatGroupNotificationRead() {
        markChatGroupNotificationRead(false, null);
    }

    private void markChatGroupNotificationRead(boolean markAsNew, String newestNotifierId) {
        // There is nothing to clear while the dot is hidden, which skips a storage write on every
        // touch or fling.
        if (binding.imGroupNotificationRedDot.getVisibility() != View.VISIBLE) {
            return;
        }
        RxJavas.executeTask(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                // When clearing, the stored newest id is kept, so the next list with the same
                // newest id finds a match and leaves the dot off.
                ImSharedPrefHelper.markHasNewGroupNotification(markAsNew);
                if (markAsNew) {
                    ImSharedPrefHelper.saveLastGroupNotificationId(newestNotifierId);
                }
                return markAsNew;
            }
        }, new RxJavas.TaskCallback<Boolean>() {
            @Override
            public void onTaskFinished(boolean success, Boolean data, Throwable exceptionIfAny) {
                if (!BaseFragmentCore.isUiActive(EnglishCornerFragment.this)) {
                    return;
                }

                updateGroupNotificationRedDot(data);
            }
        }, true);
    }

    /**
     * 切换展开/收起的箭头图标
     */
    private void showUpOrDown(TextView textView, boolean hideHolder) {
        // hideHolder true means the list was just collapsed and takes the down arrow.
        final Drawable drawable;
        if (hideHolder) {
            drawable = getContext().getResources().getDrawable(R.mipmap.im_more_down);
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.im_more_up);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // minimum size first; with zero bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);

    }
}
