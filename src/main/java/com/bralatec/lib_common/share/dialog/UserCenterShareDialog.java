/*
 * Share dialog for a user profile whose third-party page also offers profile actions next to copy
 * link: report, follow or unfollow, and blacklist or remove from blacklist. newInstance stores the
 * profile as the raw share object, which the base onCreate picks up, and attaches the callbacks
 * straight to the instance. Follow and blacklist actions are passed to OnActionCallback by id,
 * after which the dialog closes through the share_dialog_fragment event.
 */
package com.bralatec.lib_common.share.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseFragmentPagerAdapter;
import com.bralatec.lib_base.bean.common.ImageResourceEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.share.SharePlatformAdapter;
import com.bralatec.lib_common.share.fragment.ShareStationFragment;
import com.bralatec.lib_common.share.fragment.ShareThirdFragment;
import com.bralatec.lib_common.share.vm.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserCenterShareDialog extends ShareDialogFragment {

    private OnActionCallback mCallback;

    /**
     * Only the profile travels in the bundle; the action callback and dismiss listener are set as
     * fields on the new instance.
     */
    public static UserCenterShareDialog newInstance(UserProfileEntity user, OnActionCallback callback,
                                                    DialogInterface.OnDismissListener onDismissListener) {
        UserCenterShareDialog dialogFragment = new UserCenterShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_share_raw_obj", user);
        dialogFragment.setArguments(args);
        dialogFragment.setOnActionCallback(callback);
        dialogFragment.setOnDismissListener(onDismissListener);
        return dialogFragment;
    }

    /**
     * Same as the overload above, without a dismiss listener.
     */
    public static UserCenterShareDialog newInstance(UserProfileEntity user, OnActionCallback callback) {
        UserCenterShareDialog dialogFragment = new UserCenterShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_share_raw_obj", user);
        dialogFragment.setArguments(args);
        dialogFragment.setOnActionCallback(callback);
        return dialogFragment;
    }

    @Override
    protected void init() {
        // super.init() still sets its own pager adapter and registers the tab, page and close
        // listeners; the adapter set below replaces that adapter.
        super.init();

        // Both pages are always added here, even for objects the base would treat as image shares;
        // the share object is the UserProfileEntity from newInstance.
        List<Fragment> list = new ArrayList<>();
        // 第三方
        list.add(new ShareThirdFragmentEx(shareData, mCallback));
        // 站内
        list.add(new ShareStationFragment(shareData));

        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), list));
    }

    public void setOnActionCallback(OnActionCallback callback){
        this.mCallback = callback;
    }

    public interface OnActionCallback {
        void onActionCallback(int id);
    }

    /**
     * Its fields are set only by the two-argument constructor, so the no-argument one leaves user
     * and actionCallback null.
     */
    public static class ShareThirdFragmentEx extends ShareThirdFragment {

        private UserProfileEntity user;

        boolean isOtherUser = false;
        boolean isBlacklist = false;
        boolean isFollow = false;

        private OnActionCallback actionCallback;

        public ShareThirdFragmentEx() {
        }

        public ShareThirdFragmentEx(Object shareData, OnActionCallback actionCallback) {
            super(shareData);
            // The share object must be a UserProfileEntity, or this cast throws.
            this.user = (UserProfileEntity) shareData;
            this.actionCallback = actionCallback;
        }

        @Override
        protected void initBusinessAction() {
            super.initBusinessAction();

            // isCurrentUser is inherited from ShareThirdFragment and is read only after
            // super.initBusinessAction() has run.
            isOtherUser = !isCurrentUser;
            // A null user counts as neither blacklisted nor followed.
            isBlacklist = user != null && user.isBlacklist();
            isFollow = user != null && user.isFollow();
            // Entries go in order report, follow toggle, blacklist toggle, copy link; for another
            // user who is followed and not blacklisted this gives ids 0, 11, 12, 1.
            List<ImageResourceEntity> list = new ArrayList<>();
            if (!isCurrentUser) {
                list.add(new ImageResourceEntity(R.mipmap.share_icon_report, "举报", 0));
            }
            if (isOtherUser) {
                if (isFollow) {
                    list.add(new ImageResourceEntity(R.mipmap.share_icon_cancel_follow, "取消关注", 11));
                }
                else {
                    list.add(new ImageResourceEntity(R.mipmap.share_icon_follow, "关注", 10));
                }
                if (isBlacklist) {
                    list.add(new ImageResourceEntity(R.mipmap.share_icon_remove_black, "取消拉黑", 13));
                }
                else {
                    list.add(new ImageResourceEntity(R.mipmap.share_icon_black, "拉黑", 12));
                }
            }
            list.add(new ImageResourceEntity(R.mipmap.share_icon_copy_link, "复制链接", 1));

            SharePlatformAdapter businessAdapter = new SharePlatformAdapter(R.layout.share_fragment_platform, list);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setAdapter(businessAdapter);
            // Clicks map back to entries by adapter position, so the adapter and this list must
            // stay in the same order.
            businessAdapter.setOnItemClickListener((adapter, view, position) -> handleBusinessActionClick(list.get(position)));
        }

        @Override
        protected void handleBusinessActionClick(ImageResourceEntity imageResourceEntity) {
            // Ids 10 to 13 go to the callback and close the dialog; any other id, such as report
            // (0) or copy link (1), goes to the base handler.
            switch (imageResourceEntity.getId()) {
                case 10:
                case 11:
                case 12:
                case 13:
                    if (actionCallback != null) {
                        actionCallback.onActionCallback(imageResourceEntity.getId());
                    }
                    // Posted even when no callback is set; ShareDialogFragment observes this key
                    // and dismisses itself on share_finish.
                    LiveEventBus.get("share_dialog_fragment", String.class).post("share_finish");
                    break;
                default:
                    super.handleBusinessActionClick(imageResourceEntity);
                    break;
            }
        }

        @Override
        public Class<ShareViewModel> getModelClass() {
            return ShareViewModel.class;
        }
    }


}
