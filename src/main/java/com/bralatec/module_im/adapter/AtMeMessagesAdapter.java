/*
 * Binds each @-mention record to one row of a BaseQuickAdapter list. convert formats the author,
 * counts, relative time and cover, and swaps the message text for a deleted notice when the
 * message or its subject is gone. Taps on the cover or text go through
 * MessageHelperInternal.handleMessageClick after a deleted-subject check and a repeat-tap guard.
 * Avatar and nickname taps open the author's user center.
 */
package com.bralatec.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.message.UserAtMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.DateUtilV2;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_im.utils.MessageHelperInternal;

public class AtMeMessagesAdapter extends BaseQuickAdapter<UserAtMessageEntity, BaseViewHolder> {
    public AtMeMessagesAdapter() {
        super(R.layout.im_aime_activity_item);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, UserAtMessageEntity item) {
        ImUserEntity atUser = item.getUserSimpleResponse();
        String avatar = UrlUtils.fixPhotoUrl(atUser != null ? atUser.getAvatar() : null);
        String cover = UrlUtils.fixPhotoUrl(item.getCover());
        String userName = atUser != null ? atUser.getName() : null;
        String content = item.getContent();
        String subject = item.getSubjectTitle();
        long likeCount = item.getLikeCount();
        long commentCount = item.getCommentCount();
        // Both counts go through NumberUtils.getFormatNumberW and are joined into one label of
        // likes then comments, separated by a middle dot.
        String sLikeCount = NumberUtils.getFormatNumberW(likeCount) + "赞 · " + NumberUtils.getFormatNumberW(commentCount) + "评论";
        String createTime = item.getCreateTime();
        // createTime is epoch text parsed as a long and shown relative to now. A null value shows
        // an empty string, and non-numeric text makes Long.parseLong throw NumberFormatException.
        if (createTime != null) {
            createTime = DateUtilV2.INSTANCE.getTimeSpanByNow(Long.parseLong(createTime));
        } else {
            createTime = "";
        }

        item.getSubject();
        LinearLayout linNickname = baseViewHolder.getView(R.id.linNickname);

        PendantAvatarWrapperLayout userPhoto = baseViewHolder.getView(R.id.im_aime_userphoto);
        RImageView img = baseViewHolder.getView(R.id.im_aime_content_pic);
        ImageView isVideo = baseViewHolder.getView(R.id.im_aime_content_isvideo);
        RelativeLayout cover_layout = baseViewHolder.getView(R.id.imRelativeCover);
        TextView tvUserName = baseViewHolder.getView(R.id.im_aime_username);
        TextView tvType = baseViewHolder.getView(R.id.im_aime_type);
        TextView tvMessageDate = baseViewHolder.getView(R.id.im_aime_msgtime);
        TextView tvContent = baseViewHolder.getView(R.id.im_at_content);
        TextView tvPostTitle = baseViewHolder.getView(R.id.im_aime_content);
        TextView tvNum = baseViewHolder.getView(R.id.im_aime_dianzan_count);
        RTextView deletedTemplateView = baseViewHolder.getView(R.id.tvDeleted);

        // When either the message or its subject is deleted, the notice replaces the content text.
        // If both are deleted, the subject check below wins and the notice names the subject.
        if (item.isDeleted() || item.isSubjectDeleted()) {
            deletedTemplateView.setVisibility(View.VISIBLE);
            if (item.isSubjectDeleted()) {
                deletedTemplateView.setText(String.format("该%s已被删除", MessageHelperInternal.getMessageSubjectName(item.getSubject())));
            } else {
                deletedTemplateView.setText(String.format("该%s已被删除", MessageHelperInternal.getMessageContentOrSubjectName(item.getSubject(), item.getContentType(), false)));
            }

            tvContent.setVisibility(View.GONE);
        } else {
            deletedTemplateView.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        RConstraintLayout postCoverContentLayout = baseViewHolder.getView(R.id.content_layout);
        // One listener serves both the cover block and the content text, so both routes share the
        // same guards.
        View.OnClickListener eventTarget = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deleted-subject toast comes before the anti-shake check, so repeated taps on
                // a deleted subject each show the toast instead of being throttled.
                if (item.isSubjectDeleted()) {
                    ToastUtil.showCenter(String.format("该%s已被删除", MessageHelperInternal.getMessageSubjectName(item.getSubject())));
                    return;
                }

                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                MessageHelperInternal.handleMessageClick(item, getContext());
            }
        };
        postCoverContentLayout.setOnClickListener(eventTarget);
        tvContent.setOnClickListener(eventTarget);
        // The author id is parsed to a long and passed as the second navigation argument. A
        // missing author or id makes the tap do nothing, and a non-numeric id throws
        // NumberFormatException.
        userPhoto.setOnClickListener(v -> {
            ImUserEntity imUserEntity = item.getUserSimpleResponse();

            if (imUserEntity == null || imUserEntity.getId() == null) {
                return;
            }

            RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(imUserEntity.getId()), null);
        });
        // The nickname area replays the avatar click, so both areas follow the same null checks
        // and navigation.
        linNickname.setOnClickListener(v -> userPhoto.callOnClick());

        tvUserName.setText(userName);
        tvPostTitle.setText(subject);
        tvMessageDate.setText(createTime);
        tvNum.setText(sLikeCount);

        userPhoto.displayAvatar(avatar);
        GlideLoadImageUtil.loadImage(getContext(), cover, img);

        // The type label names the content kind using the same helper call as the deleted notice,
        // with the same false flag.
        tvType.setText(String.format("发布的%s中@了你", MessageHelperInternal.getMessageContentOrSubjectName(item.getSubject(), item.getContentType(), false)));

        // The helper decides from the subject whether the video badge shows over the cover.
        MessageHelperInternal.updateVideoIconVisibility(item.getSubject(), cover_layout, isVideo);
    }
}
