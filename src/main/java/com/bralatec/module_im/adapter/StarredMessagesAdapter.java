/*
 * Binds "liked your content" notifications. Each row shows the liker's avatar and name, the liked
 * item's title and cover, a like and comment count summary, a relative time, and a type label
 * built by `MessageHelperInternal`. If the item or its subject is deleted, a deleted tag and a
 * grey card replace the comment line. Otherwise the liker's comment, if any, shows on a white
 * card. Avatar and title-bar taps open the liker's user centre. Taps on the comment or the card
 * pass debounce, attachment and deletion checks before `MessageHelperInternal.handleMessageClick`.
 */
package com.bralatec.module_im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.bralatec.lib_base.bean.message.BaseUserMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.DateUtilV2;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.lib_common.utils.TextViewUtils;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_im.utils.MessageHelperInternal;

public class StarredMessagesAdapter extends BaseQuickAdapter<BaseUserMessageEntity, BaseViewHolder> {

    public StarredMessagesAdapter() {
        super(R.layout.im_like_activity_item);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseUserMessageEntity item) {
        // The liker may be null. Then both avatar and name are null, and null is passed to
        // `fixPhotoUrl`.
        ImUserEntity likeUser = item.getUserSimpleResponse();
        String avatar = UrlUtils.fixPhotoUrl(likeUser != null ? likeUser.getAvatar() : null);
        String cover = item.getCover();
        String name = likeUser != null ? likeUser.getName() : null;
        String title = item.getTitle();
        String content = item.getSubjectTitle();
        String url = UrlUtils.getEntireAvatar(cover);
        long likeNumber = item.getLikeCount();
        long commentCount = item.getCommentCount();
        // Builds text such as "<likes>赞 · <comments>评论", with each count formatted by
        // `NumberUtils.getFormatNumberW`.
        String likeNum = NumberUtils.getFormatNumberW(likeNumber) + "赞 · " + NumberUtils.getFormatNumberW(commentCount) + "评论";

        String messageTime = item.getCreateTime();
        long format = 0;
        // `createTime` must be a numeric string: a non-numeric value throws
        // `NumberFormatException` during binding. A null value shows empty time text.
        if (messageTime != null) {
            format = Long.parseLong(messageTime);
            messageTime = DateUtilV2.INSTANCE.getTimeSpanByNow(format);
        } else {
            messageTime = "";
        }

        String subject = item.getSubject();

        LinearLayout imLayoutLikeMsgTitle = baseViewHolder.getView(R.id.im_layout_like_msg_title);
        PendantAvatarWrapperLayout imLikeUserPhoto = baseViewHolder.getView(R.id.im_like_user_photo);
        RImageView imLikeContentPic = baseViewHolder.getView(R.id.im_like_content_pic);
        ImageView imLikeContentVideo = baseViewHolder.getView(R.id.im_like_content_video);
        TextView imLikeUsername = baseViewHolder.getView(R.id.im_like_username);
        // The bold style is applied on every bind, so recycled holders always keep it.
        TextViewUtils.setMidBold(imLikeUsername);
        TextView imLikeType = baseViewHolder.getView(R.id.im_like_type);
        TextView imLikeMsgTime = baseViewHolder.getView(R.id.im_like_msg_time);
        TextView imLikeComment = baseViewHolder.getView(R.id.im_like_comment);
        TextView imLikeContentText = baseViewHolder.getView(R.id.im_like_content_text);
        TextView imLikeStatics = baseViewHolder.getView(R.id.im_like_statics);
        RelativeLayout imRelativeCoverLayout = baseViewHolder.getView(R.id.imRelativeCover);
        RConstraintLayout imLayoutLikedContent = baseViewHolder.getView(R.id.im_layout_liked_content);

        imLikeUserPhoto.setOnClickListener(new OnSingleClickListener(v -> {
            // The user is re-read from the entry at tap time. A null user or id makes the tap do
            // nothing.
            ImUserEntity user = item.getUserSimpleResponse();
            if (user != null && user.getId() != null) {
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(user.getId()), null);
            }
        }, 1000));

        imLayoutLikeMsgTitle.setOnClickListener(new OnSingleClickListener(v -> {
            // The title bar delegates to the avatar's listener, so both share one navigation path
            // and one null check.
            imLikeUserPhoto.callOnClick();
        }, 1000));

        /**用户昵称**/
        imLikeUsername.setText(name);

        /**点赞内容**/
        imLikeContentText.setText(content);

        /**消息时间**/
        imLikeMsgTime.setText(messageTime);

        /**点赞数量和评论数量**/
        imLikeStatics.setText(likeNum);

        /**用户头像**/
        imLikeUserPhoto.displayAvatar(avatar);

        /** 内容图片**/
        GlideLoadImageUtil.loadImage(getContext(), url, imLikeContentPic);

        RTextView imTvDeleted = baseViewHolder.getView(R.id.tvDeleted);

        // A deleted subject takes precedence for the tag text and uses the subject name. A deleted
        // item alone uses the content-or-subject name for its content type.
        if (item.isDeleted() || item.isSubjectDeleted()) {
            imTvDeleted.setVisibility(View.VISIBLE);

            if (item.isSubjectDeleted()) {
                String name1 = MessageHelperInternal.getMessageSubjectName(subject);
                imTvDeleted.setText(String.format("该%s已被删除", name1));
            } else {
                String messageContentOrSubjectName = MessageHelperInternal.getMessageContentOrSubjectName(subject, item.getContentType(), false);
                imTvDeleted.setText(String.format("该%s已被删除", messageContentOrSubjectName));
            }

            imLikeComment.setVisibility(View.GONE);

            RBaseHelper helper = imLayoutLikedContent.getHelper();
            // Each branch sets both the card colour and the comment visibility. Holders are
            // recycled, so leaving either unset would carry over the previous row's state.
            helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_f2));
            imLikeComment.setVisibility(View.GONE);
        } else {
            imTvDeleted.setVisibility(View.GONE);

            /**点赞评论**/
            if (title != null && !title.isEmpty()) {
                imLikeComment.setText(title);
                imLikeComment.setVisibility(View.VISIBLE);

                RBaseHelper helper = imLayoutLikedContent.getHelper();
                helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.white));
            } else {

                RBaseHelper helper = imLayoutLikedContent.getHelper();
                helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_f2));

                imLikeComment.setVisibility(View.GONE);
            }

        }

        // One listener is shared by the comment line and the card, so both apply the same checks
        // in the same order.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 防抖 **/
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }

                // Taps that arrive after the view has left the window are dropped, so no
                // navigation starts from a detached row.
                if (!v.isAttachedToWindow()) {
                    return;
                }

                // Only a deleted subject is blocked here with a toast. An item that is deleted
                // while its subject is not still reaches `handleMessageClick`.
                if (item.isSubjectDeleted()) {
                    String name = MessageHelperInternal.getMessageSubjectName(item.getSubject());
                    ToastUtil.showCenter(String.format("该%s已被删除", name));
                    return;
                }

                handleMessageClick(item, v.getContext());
            }
        };
        imLikeComment.setOnClickListener(new OnSingleClickListener(onClickListener, 1000));
        imLayoutLikedContent.setOnClickListener(new OnSingleClickListener(onClickListener, 1000));

        if ("2c9180877df0d4e8017df4e66bce04df".equals(item.getSubjectId())) {
            LogUtils.debug("");
        }
        // The type label is built with the same helper and flag as the deleted tag, so both name
        // the liked thing the same way.
        String messageContentOrSubjectName = MessageHelperInternal.getMessageContentOrSubjectName(subject, item.getContentType(), false);
        imLikeType.setText(String.format("点赞了你的%s", messageContentOrSubjectName));
        LogUtils.debug(subject);
        LogUtils.debug(item.getSubjectTitle());

        LogUtils.debug(item.getSubjectId());

        // Whether the video icon and cover area show is decided by the subject type.
        MessageHelperInternal.updateVideoIconVisibility(item.getSubject(), imRelativeCoverLayout, imLikeContentVideo);
    }

    /**
     * Package-private wrapper that hands the entry and the tapped view's context to the shared
     * click handler.
     */
    void handleMessageClick(BaseUserMessageEntity baseUserMessageEntity, Context context) {
        MessageHelperInternal.handleMessageClick(baseUserMessageEntity, context);
    }
}
