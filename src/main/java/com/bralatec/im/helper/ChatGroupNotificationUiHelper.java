/*
 * Sends a tap on a group-application row to its action. The action is chosen by the id of the
 * tapped view. Agree and refuse both go through handleApply, which waits for the result on the
 * view model's success and failure notifiers. Both notifiers serve every request of the view
 * model. The row's status changes only when this application's own id comes back as handled.
 */
package com.bralatec.im.helper;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.im.ui.ChatGroupDetailActivity;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.message.GroupChatNoticeEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.module_im.vm.EnglishCornerViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.R;

/**
 * What a tap on a row of the group applications does: the owner agrees or (after confirming)
 * refuses, and the row shows the new state once the server took it; the applicant's name opens
 * their page, the group's name the group, and "Hi" the group's chat.
 */
public class ChatGroupNotificationUiHelper {

    private final Context context;
    private final EnglishCornerViewModel viewModel;
    private final LifecycleOwner owner;
    private final FragmentManager fragmentManager;

    public ChatGroupNotificationUiHelper(Context context, EnglishCornerViewModel viewModel, LifecycleOwner owner,
                                         FragmentManager fragmentManager) {
        this.context = context;
        this.viewModel = viewModel;
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    public void handleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes the adapter holds GroupChatNoticeEntity rows. The group may be null, so
        // the name and Hi branches check it first.
        GroupChatNoticeEntity item = (GroupChatNoticeEntity) adapter.getItem(position);
        ChatGroupEntity group = item.getChatGroup();
        int id = view.getId();
        if (id == R.id.im_group_agreement) {
            handleApply(adapter, item, "AGREE");
        } else if (id == R.id.im_group_refuse) {
            // The refuse request starts only from confirm. Cancel leaves the row and the server
            // untouched.
            ConfirmDialog.newInstance("", "拒绝该入群申请?", "Ok", "Cancel", new ConfirmDialog.OnYesOrNoClickListener() {
                @Override
                public void confirm() {
                    handleApply(adapter, item, "REJECT");
                }

                @Override
                public void cancel() {
                }
            }).show(fragmentManager, "confirmDialog");
        } else if (id == R.id.im_group_notify_friend_photo && item.getUser() != null) {
            RouterUserCenter.navigateUserCenterScreen(null, item.getUser().getUserIdLong(), null);
        } else if (id == R.id.im_group_name && group != null) {
            ChatGroupDetailActivity.actionStart(context, group.getRongYunGroupId(), group);
        } else if (id == R.id.im_group_hi && group != null) {
            ImChatActivity.actionStartGroupChat(context, group);
        }
    }

    /**
     * The row takes the new status only when the server answers for this application.
     */
    private void handleApply(BaseQuickAdapter<?, ?> adapter, GroupChatNoticeEntity item, String status) {
        // The array lets done remove the failure observer, which is declared after done and so
        // can't be named inside it.
        @SuppressWarnings("unchecked")
        Observer<BusinessErrorException>[] failedRef = new Observer[1];
        Observer<String> done = new Observer<String>() {
            @Override
            public void onChanged(String handledId) {
                // The success notifier also reports other applications' requests, so foreign ids
                // are ignored and this observer stays registered until its own id arrives.
                if (!item.getId().equals(handledId)) {
                    return;
                }
                viewModel.handleGroupApplyNotifier.removeObserver(this);
                viewModel.handleGroupApplyErrorNotifier.removeObserver(failedRef[0]);
                item.setStatus(status);
                // The row is looked up again by item, because the list may have changed while the
                // request ran. -1 means the item is gone and nothing is redrawn.
                int position = adapter.getData().indexOf(item);
                if (position >= 0) {
                    adapter.notifyItemChanged(position);
                }
            }
        };
        // LiveData replays its current value to a new observer, so the error left by an earlier
        // request is remembered and skipped by identity. Any new error object then ends the wait.
        BusinessErrorException stale = viewModel.handleGroupApplyErrorNotifier.getValue();
        Observer<BusinessErrorException> failed = new Observer<BusinessErrorException>() {
            @Override
            public void onChanged(BusinessErrorException e) {
                if (e == stale) {
                    return;
                }
                // A failure drops both observers and leaves the item's status unchanged.
                viewModel.handleGroupApplyErrorNotifier.removeObserver(this);
                viewModel.handleGroupApplyNotifier.removeObserver(done);
            }
        };
        failedRef[0] = failed;
        // Both observers are registered before the request starts, so no answer is missed. Both
        // are tied to owner and go away with it.
        viewModel.handleGroupApplyNotifier.observe(owner, done);
        viewModel.handleGroupApplyErrorNotifier.observe(owner, failed);
        viewModel.handleChatGroupApply(item.getId(), status);
    }
}
