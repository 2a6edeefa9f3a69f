/*
 * Renders join-request notices for chat groups, using a vertical or a horizontal item layout
 * chosen at construction. Each bind hides every status panel and the applicant photo, then shows
 * at most one panel. The panel depends on the notice status and, for most statuses, on whether the
 * current user is the group's admin. For AGREE it depends instead on whether the applicant is the
 * current user. Admin accept and reject taps go to the view model with this adapter. The Hi button
 * loads the group, and checkChatGroupAndNext sends the user to the group details, a toast, or the
 * group chat.
 */
package com.bralatec.module_im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImGroupCacheHelperV2;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.im.ui.ChatGroupDetailActivity;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.message.GroupChatNoticeEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.util.DateUtilV2;
import com.bralatec.lib_base.util.ViewsKt;
import com.bralatec.lib_common.dialog.LoadingDialog;
import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.widget.NinePatchAvatarView;
import com.bralatec.module_im.ui.activity.ChatGroupRecommendationActivity;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.List;

@Deprecated
public class GroupNotifyAdapter extends BaseQuickAdapter<GroupChatNoticeEntity, BaseViewHolder> {
    /**
     * Receives the admin's accept or reject decision for a notice, together with this adapter.
     */
    EnglishCornerViewModel viewModel;
    public GroupNotifyAdapter(EnglishCornerViewModel searchViewModel, boolean isVertical) {
        // The flag only chooses the layout. Every view id that convert and hideAllViews look up is
        // expected in both layouts.
        super(isVertical ? R.layout.im_group_notify_vertical_item : R.layout.im_group_notify_horizontal_item );
        this.viewModel = searchViewModel;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupChatNoticeEntity item) {
        // A null item returns before any view is touched, so the row keeps the previous bind's
        // state.
        if(item == null) return;

        LinearLayout userInfo_lin = baseViewHolder.getView(R.id.linUserInfo);
        LinearLayout infoLin = baseViewHolder.getView(R.id.imLinInfo);

        TextView nicheng = baseViewHolder.getView(R.id.im_group_notify_tip_name);
        NinePatchAvatarView im_group_notify_photo = baseViewHolder.getView(R.id.im_group_notify_photo);

        TextView groupName = baseViewHolder.getView(R.id.im_group_name);
        TextView message = baseViewHolder.getView(R.id.im_group_content);
        TextView time = baseViewHolder.getView(R.id.im_group_notify_time);
        RImageView imGroupNotifyFriendPhoto = baseViewHolder.getView(R.id.im_group_notify_friend_photo);

        LinearLayout request_awaitLinear = baseViewHolder.getView(R.id.im_group_apply_linear);
        LinearLayout request_refuseLiner = baseViewHolder.getView(R.id.im_group_refuse_linear);
        LinearLayout request_rejectedLiner = baseViewHolder.getView(R.id.imLinAdminReject);
        LinearLayout request_passLiner = baseViewHolder.getView(R.id.im_lin_admin_agree);
        LinearLayout admin_agree_linear = baseViewHolder.getView(R.id.im_group_Agreement_linear);
        LinearLayout request_expiredLinear = baseViewHolder.getView(R.id.im_group_request_expired_linear);
        LinearLayout request_waitingLinear = baseViewHolder.getView(R.id.im_group_waitting_linear);

        RTextView im_group_refuse = baseViewHolder.getView(R.id.im_group_refuse);
        RTextView im_group_agree = baseViewHolder.getView(R.id.im_group_agreement);
        RTextView im_find_NewGroup = baseViewHolder.getView(R.id.im_find_NewGroup);
        RTextView im_group_hi = baseViewHolder.getView(R.id.im_group_hi);

        // Holders are reused, so this reset must run before the status branches. Otherwise a panel
        // shown for an earlier item would stay visible.
        hideAllViews(baseViewHolder);

        String updateTime = item.getUpdateTime();
        if(updateTime != null){
            // updateTime is expected to hold a decimal millisecond timestamp. Long.parseLong
            // throws NumberFormatException on anything else.
            time.setText(DateUtilV2.INSTANCE.getTimeSpanByNow(Long.parseLong(updateTime)));
        }

        // Group name, message and avatar are set only when the notice carries a group. Without
        // one, this call leaves those views unchanged.
        if(item.getChatGroup() != null){
            groupName.setText(item.getChatGroup().getName());
            message.setText("入群申请:" + item.getApplyMessage());

            List members = item.getChatGroup().getMembers();
            im_group_notify_photo.setVisibility(members != null ? View.VISIBLE : View.INVISIBLE);
            if(members != null) {
                 im_group_notify_photo.populateGroupAvatars(members);
            }
        }
        // Opens the group details using the notice's group ID and the group entity itself.
        infoLin.setOnClickListener(v -> {
            ChatGroupEntity chatGroup = item.getChatGroup();
            ChatGroupDetailActivity.actionStart(getContext(), chatGroup.getRongYunGroupId(), chatGroup);
        });
        // In every status branch except AGREE, this ID is compared with the group's admin user ID
        // to choose between the admin view and the applicant view.
        long userId = UserProfileUtils.getUserIdLong();
        String status = item.getStatus();
        if (status != null) {
            // Each status is matched with constant.equals(status). A status not listed here shows
            // none of the panels.
            if("PENDING".equals(status)){
                if (item.getChatGroup().getAdminUserId() == userId){
                    // 管理员状态查看入群申请并操作 以及管理员 拒绝 同意按钮
                    showAvatarAndNickname(item, imGroupNotifyFriendPhoto, nicheng);
                    request_awaitLinear.setVisibility(View.VISIBLE);
                    im_group_refuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons pass the adapter and the notice to the view model. They
                            // differ only in the decision string, REJECT or AGREE.
                            viewModel.handleGroupApply(GroupNotifyAdapter.this, item, "REJECT");
                        }
                    });
                    im_group_agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModel.handleGroupApply(GroupNotifyAdapter.this, item, "AGREE");
                        }
                    });
                }else {
                    nicheng.setText("我申请加入群聊");
                    request_waitingLinear.setVisibility(View.VISIBLE); // 显示等待管理员审核
                }
            }else if("TIMEOUT".equals(status)){
                // An expired request shows the expired panel to both sides. Only the name line
                // differs.
                if (item.getChatGroup().getAdminUserId() == userId){
                    showAvatarAndNickname(item, imGroupNotifyFriendPhoto, nicheng);
                } else {
                    // 群成员状态查看入群申请并操作  入群申请已过期
                    nicheng.setText("我申请加入群聊");
                }
                request_expiredLinear.setVisibility(View.VISIBLE);
            }else if("PASS".equals(status)){
                // For PASS, the admin sees the reviewed panel. The applicant sees the agreed
                // panel, which contains the Hi button.
                if (item.getChatGroup().getAdminUserId() == userId){
                    // 管理员状态查看入群申请 操作 拒绝 与 同意审核过的状态
                    showAvatarAndNickname(item, imGroupNotifyFriendPhoto, nicheng);
                    request_passLiner.setVisibility(View.VISIBLE);
                } else {
                    // HI按钮, 来自群成员审核通过之后的按钮
                    nicheng.setText("我申请加入群聊");
                    admin_agree_linear.setVisibility(View.VISIBLE);
                }
            }else if("REJECT".equals(status)){
                if (item.getChatGroup().getAdminUserId() == userId) {
                    // 管理员状态查看入群申请,并操作 拒绝 与 同意审核过的状态
                    showAvatarAndNickname(item, imGroupNotifyFriendPhoto, nicheng);
                    request_rejectedLiner.setVisibility(View.VISIBLE);
                } else {

                    // 群成员状态查看入群申请 操作 拒绝 与 同意审核过的状态
                    nicheng.setText("我申请加入群聊");
                    request_refuseLiner.setVisibility(View.VISIBLE);


                    // A rejected applicant gets a link to the group recommendation screen.
                    im_find_NewGroup.setOnClickListener((view) -> {
                        ChatGroupRecommendationActivity.actionStart(getContext());
                    });

                }
            }else if("AGREE".equals(status)){

                // AGREE compares user ID strings instead of admin IDs. A match means the notice is
                // the current user's own accepted request, so no applicant photo is shown.
                if (item.getUser().getId().equals(UserProfileUtils.getUserIdString())) {
                    imGroupNotifyFriendPhoto.setVisibility(View.GONE);
                    nicheng.setText("我申请加入群聊");
                    admin_agree_linear.setVisibility(View.VISIBLE);// 同意进群 并 hi 按钮
                }else {
                    // 群成员收到同意的通知 操作  HI按钮 进群聊
                    request_passLiner.setVisibility(View.VISIBLE);
                    showAvatarAndNickname(item, imGroupNotifyFriendPhoto, nicheng);
                }
            }
        }
        userInfo_lin.setOnClickListener( (view)-> {
            // The profile opens only while the applicant photo is visible, that is, only in
            // branches that called showAvatarAndNickname. The user ID string is parsed as a long.
            if(imGroupNotifyFriendPhoto.getVisibility() == View.VISIBLE && item.getUser() != null) {
                // 跳转个人资料
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(item.getUser().getId()), null);
            }
        });
        im_group_hi.setOnClickListener((view)-> {
            // scanForActivity walks from the view's context to its host activity. The cast expects
            // an AppCompatActivity so its fragment manager can show the dialog.
            AppCompatActivity activity = (AppCompatActivity) ViewsKt.scanForActivity(view.getContext());
            LoadingDialog progressDialog = LoadingDialog.newInstance("正在加载中");
            // showNow adds the dialog at once, before the request starts, so either callback can
            // dismiss it.
            progressDialog.showNow(activity.getSupportFragmentManager(), "loading");

            // The group is loaded by its entity ID, not the group ID, so routing uses fresh join
            // and status data.
            ImGroupCacheHelperV2.loadChatGroupV2(item.getChatGroup().getId(), null, 10)
                    .subscribeWith(new RxJavas.ObserverAdapter<ChatGroupEntity>() {
                        @Override
                        public void onNext(ChatGroupEntity chatGroupEntity) {
                            super.onNext(chatGroupEntity);
                            // The boolean result is ignored here, because all routing happens
                            // inside checkChatGroupAndNext.
                            checkChatGroupAndNext(getContext(), chatGroupEntity);
                            // dismissAllowingStateLoss still closes the dialog when the response
                            // arrives after the activity has saved its state.
                            progressDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error only the dialog is closed, and no navigation takes place.
                            progressDialog.dismissAllowingStateLoss();
                        }
                    });
        });
    }

    /**
     * If the user has not joined, opens the group details and returns false. For a DISMISS or
     * FREEZE status, shows the server's reason, or a fixed text when the reason is empty, and
     * returns false. Otherwise opens the group chat and returns true.
     */
    private boolean checkChatGroupAndNext(Context context, BaseChatGroupEntity chatGroup) {
        if(!chatGroup.isJoin()) {
            PopupWindowToast.show("你未加入此群", PopupWindowToast.iconSign);
            ChatGroupDetailActivity.actionStart(context, chatGroup.getRongYunGroupId(), chatGroup);
            return false;
        }else {
            if("DISMISS".equals(chatGroup.getStatus())){

                String errorMessage = chatGroup.getReason();
                PopupWindowToast.show(TextUtils.isEmpty(errorMessage) ? "聊天群已被解散" : errorMessage, PopupWindowToast.iconSign);
                return false;
            } else if("FREEZE".equals(chatGroup.getStatus())) {

                String errorMessage = chatGroup.getReason();
                PopupWindowToast.show(TextUtils.isEmpty(errorMessage) ? "聊天群已被冻结" : errorMessage, PopupWindowToast.iconSign);
                return false;
            } else {
                ImChatActivity.actionStartGroupChat(getContext(), chatGroup);
                return true;
            }
        }
    }

    /**
     * Making the photo visible here is also what enables the profile click set up in convert.
     */
    private void showAvatarAndNickname(GroupChatNoticeEntity item, ImageView imGroupNotifyFriendPhoto, TextView nicheng) {
        imGroupNotifyFriendPhoto.setVisibility(View.VISIBLE);
        BaseGlideRequestHelper.showAvatar(imGroupNotifyFriendPhoto, item.getUser().getAvatar(), 2);
        nicheng.setText(item.getUser().getName());
    }

    /**
     * Sets the seven status panels and the applicant photo to GONE. A panel added to convert also
     * needs a line here, or recycled rows will show it.
     */
    void hideAllViews(BaseViewHolder baseViewHolder) {
        // 初始化 View
        baseViewHolder.getView(R.id.imLinAdminReject).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_group_notify_friend_photo).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_group_apply_linear).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_group_refuse_linear).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_lin_admin_agree).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_group_Agreement_linear).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_group_request_expired_linear).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.im_group_waitting_linear).setVisibility(View.GONE);
    }

}
