/*
 * Binds join applications into rows whose look depends on two things: whether the signed-in user
 * owns the group (isGroupOwner compares the group's admin id) and the status string. The owner
 * sees the applicant's avatar and name, and refuse and agree buttons while PENDING. Everyone else
 * sees the row as their own application, with a greet button once AGREE or PASS. Taps on the
 * listed child views go to the item child click listener.
 */
package com.bralatec.module_im.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.message.GroupChatNoticeEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.util.DateUtilV2;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

import java.util.List;

/**
 * Applications to join chat groups. The group's owner sees who applies and may agree or refuse
 * while the application is pending; the applicant sees its state, and once agreed a button into
 * the group's chat. Taps on the applicant, the group and the buttons go to the item child click
 * listener.
 */
public class ChatGroupNotificationAdapter extends BaseQuickAdapter<GroupChatNoticeEntity, BaseViewHolder> {

    public ChatGroupNotificationAdapter(int layoutResId, @Nullable List<GroupChatNoticeEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.im_group_notify_friend_photo, R.id.im_group_name, R.id.im_group_refuse,
                R.id.im_group_agreement, R.id.im_group_hi);
    }

    /**
     * Whether the current user owns the notice's group.
     */
    public static boolean isGroupOwner(GroupChatNoticeEntity item) {
        ChatGroupEntity group = item.getChatGroup();
        // A notice without a group counts as not owned, so it is shown as the user's own
        // application.
        return group != null && group.getAdminUserId() == UserProfileUtils.getUserIdLong();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupChatNoticeEntity item) {
        boolean owner = isGroupOwner(item);
        ImUserEntity user = item.getUser();
        ImageView avatar = holder.getView(R.id.im_group_notify_friend_photo);
        // Without a known applicant, even the owner gets no avatar and the "我申请加入" wording.
        avatar.setVisibility(owner && user != null ? View.VISIBLE : View.GONE);
        if (owner && user != null) {
            BaseGlideRequestHelper.showAvatar(avatar, user.getAvatar(), 2);
        }
        holder.setText(R.id.im_group_notify_tip_name, owner && user != null ? user.getName() + " 申请加入" : "我申请加入");
        holder.setText(R.id.im_group_name, item.getChatGroup() == null ? "" : item.getChatGroup().getName());
        holder.setText(R.id.im_group_content, "入群申请:" + (item.getApplyMessage() == null ? "" : item.getApplyMessage()));
        holder.setText(R.id.im_group_notify_time, item.getUpdateTime() == null ? "" : DateUtilV2.INSTANCE.getTimeSpanByNow(Long.parseLong(item.getUpdateTime())));

        String status = item.getStatus();
        boolean pending = "PENDING".equals(status);
        boolean agreed = "AGREE".equals(status) || "PASS".equals(status);
        holder.setGone(R.id.im_group_refuse, !(owner && pending));
        holder.setGone(R.id.im_group_agreement, !(owner && pending));
        // The greet button shows only to the applicant, and only after approval; AGREE and PASS
        // both count.
        holder.setGone(R.id.im_group_hi, owner || !agreed);
        String state;
        // A pending row tells only the applicant to wait, and an agreed row labels only the
        // owner's view. REJECT and TIMEOUT label both sides, and any other status gives no label.
        // An empty label is hidden below.
        if (pending) {
            state = owner ? "" : "等待群主审核";
        } else if (agreed) {
            state = owner ? "已同意" : "";
        } else if ("REJECT".equals(status)) {
            state = "已拒绝";
        } else if ("TIMEOUT".equals(status)) {
            state = "已过期";
        } else {
            state = "";
        }
        holder.setText(R.id.im_group_notify_state, state);
        holder.setGone(R.id.im_group_notify_state, state.isEmpty());
    }
}
