/*
 * Binds each comment notification to a list row, reading everything from one
 * UserCommentMessageEntity: the commenter's avatar and name, a relative time, the subject title
 * and cover, the like and comment counts, and either a quoted parent comment or a plain "commented
 * on your …" label. Taps on the card, title and quote go through MessageHelperInternal for
 * navigation. Taps on the heart go through the shared CommentMessageViewModel to like or unlike.
 * The menu and reply buttons are registered as child clicks, so the screen that owns the adapter
 * handles them, not this class.
 */
package com.bralatec.module_im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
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
import com.bralatec.module_im.vm.CommentMessageViewModel;

import java.lang.ref.SoftReference;

public class CommentMessageAdapter extends BaseQuickAdapter<UserCommentMessageEntity, BaseViewHolder> {

    /**
     * Shared by every row. Heart taps call its likeStatus with this adapter and the bound item.
     */
    private CommentMessageViewModel viewModel;
    public CommentMessageAdapter(CommentMessageViewModel vm) {
        super(R.layout.im_comment_activity_item);
        this.viewModel = vm;
        // Child-click registration with BaseQuickAdapter, so that clicks on these two views reach
        // the adapter's child-click listener set by the owner.
        addChildClickViewIds(R.id.im_comment_menu);
        addChildClickViewIds(R.id.im_comment_btn);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCommentMessageEntity item) {
        // A null item returns early and leaves whatever a previous bind put into the recycled row.
        if (item == null){
            return;
        }
        item.getId();
        ImUserEntity userInfo = item.getUserSimpleResponse();
        String nickName = "";
        String photo = "";
        // Without user info the name and photo stay as empty strings, so the name shows blank.
        if (userInfo != null){
            photo = UrlUtils.fixPhotoUrl(userInfo.getAvatar());
            nickName = userInfo.getName();
        }
        String cover = item.getCover();
        item.getContent();
        String createTime = item.getCreateTime();
        // The time string is parsed as a long and shown as a span relative to now. A non-numeric
        // value makes parseLong throw and fails the whole bind, while null shows nothing.
        if (createTime != null){
            createTime = DateUtilV2.INSTANCE.getTimeSpanByNow(Long.parseLong(createTime));
        }else {
            createTime = "";
        }
        String coverUrl = UrlUtils.getEntireAvatar(cover);
        long likeCount = item.getLikeCount();
        long totalCommentCount = item.getCommentCount();

        LinearLayout ll_nickName = holder.getView(R.id.linNickname);
        RTextView tv_deleted = holder.getView(R.id.tvDeleted);
        PendantAvatarWrapperLayout photoV = holder.getView(R.id.im_comment_userphoto);
        RImageView contentPic = holder.getView(R.id.im_comment_content_pic);
        RelativeLayout relativeCover = holder.getView(R.id.imRelativeCover);
        ImageView contentIsVideo = holder.getView(R.id.im_comment_content_isvideo);
        TextView usernameV = holder.getView(R.id.im_comment_username);
        TextView messageType = holder.getView(R.id.im_comment_type);
        TextView msgTimeV = holder.getView(R.id.im_comment_msgtime);
        TextView msgContentV = holder.getView(R.id.im_comment_content);
        TextView likeAndCommentCount = holder.getView(R.id.im_comment_dianzan_count);
        TextView replyComment = holder.getView(R.id.im_comment_one);
        TextView contentTitle = holder.getView(R.id.im_comment_two);
        ImageView imgHeart = holder.getView(R.id.im_comment_dianzan);
        RConstraintLayout constraintLayout = holder.getView(R.id.content_layout);

        // Either flag shows the deleted notice and hides the title. When both are set, the
        // subject-deleted wording wins because it is checked first.
        if (item.isDeleted() || item.isSubjectDeleted()) {//当被删除的时候
            tv_deleted.setVisibility(View.VISIBLE);
            if (item.isSubjectDeleted()) {
                String type = MessageHelperInternal.getMessageSubjectName(item.getSubject());
                tv_deleted.setText(String.format("该%s已被删除", type));
            } else {
                tv_deleted.setText("该评论已被删除");
            }
            contentTitle.setVisibility(View.GONE);
        } else {//没有被删除的时候
            tv_deleted.setVisibility(View.GONE);
            contentTitle.setVisibility(View.VISIBLE);
            contentTitle.setText(item.getTitle());//设置评论的标题
        }

        // One listener is shared by the card, the title and the quoted reply. It ignores rapid
        // repeats, then views no longer in a window, then toasts instead of navigating when the
        // subject is gone. Unlike the heart, a deleted comment whose subject still exists still
        // navigates.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }

                if (item.isSubjectDeleted()) {
                    String type = MessageHelperInternal.getMessageSubjectName(item.getSubject());
                    ToastUtil.showCenter(String.format("该%s已被删除", type));
                    return;
                }

                // Qualified this, because inside the anonymous class a bare this would be the
                // listener.
                CommentMessageAdapter.this.handleMessageClick(item, getContext());
            }
        };

        constraintLayout.setOnClickListener(click);
        contentTitle.setOnClickListener(click);
        replyComment.setOnClickListener(click);

        // Replies get a white card with 8dp margins and the parent text; top-level comments get a
        // color_f2 card with zero margins. Both branches set every property because rows are
        // recycled between the two kinds.
        if (MessageHelperInternal.isCommentReplay(item)) {
            replyComment.setText(item.getParent() == null ? "" : item.getParent().getContent());
            replyComment.setVisibility(View.VISIBLE);
            constraintLayout.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.white));
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
            int m = SizeUtils.dp2px(8);
            // For example, at a density of 2, dp2px(8) gives 16px on each of the four sides.
            ViewGroupKt.updateMargins(marginLayoutParams, m, m, m, m );
            messageType.setText("回复了你的评论");

        } else {
            replyComment.setVisibility(View.GONE);
            constraintLayout.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_f2));
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
            ViewGroupKt.updateMargins(marginLayoutParams, 0,0,0,0);
            messageType.setText(String.format("评论了你的%s", MessageHelperInternal.getMessageSubjectName(item.getSubject())));
        }

        // Opens the user centre only when the user and its id are present. The id string is parsed
        // to a long, so a non-numeric id throws here on tap.
        photoV.setOnClickListener(view -> {
            ImUserEntity userResponse = item.getUserSimpleResponse();
            if (userResponse != null && userResponse.getId() != null) {
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(userResponse.getId()), null);
            }
        });
        // The nickname row reuses the avatar's listener, so both targets behave identically.
        ll_nickName.setOnClickListener(view -> photoV.callOnClick());
        usernameV.setText(nickName);
        msgContentV.setText(item.getSubjectTitle());// 设置内容了
        msgTimeV.setText(createTime);

        //加载用户头像
        photoV.displayAvatar(photo);

        //加载封面
        GlideLoadImageUtil.loadRoundImage(getContext(), coverUrl, contentPic,4f, R.drawable.ic_cover_default);

        // Builds "<likes>赞 · <comments>评论", with each count formatted by
        // NumberUtils.getFormatNumberW.
        likeAndCommentCount.setText(NumberUtils.getFormatNumberW(likeCount)+"赞 · "+ NumberUtils.getFormatNumberW(totalCommentCount)+"评论");
        if (item.isLike()){
            imgHeart.setImageResource(R.mipmap.im_comment_dianzan_aixin_ok);
        }else {
            imgHeart.setImageResource(R.mipmap.im_comment_dianzan_aixin_defult);
        }
        // MessageHelperInternal decides from the subject whether the cover container and the video
        // marker are shown.
        MessageHelperInternal.updateVideoIconVisibility(item.getSubject(), relativeCover, contentIsVideo);

        //爱心事件处理
        imgHeart.setOnClickListener(v -> {
            //请求点赞或取消点赞

            if (item.isSubjectDeleted()) {
                // Deletion is checked before the debounce, so the deleted-state toasts are not
                // throttled.
                String type = MessageHelperInternal.getMessageSubjectName(item.getSubject());
                ToastUtil.showCenter(String.format("该%s已被删除", type));
                return;
            }
            if (item.isDeleted()) {
                ToastUtil.showCenter("该评论已被删除");
                return;
            }
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            // Requests the opposite of the current isLike state. The adapter is wrapped in a
            // SoftReference, so the view model does not hold it strongly reachable.
            if (item.isLike()) {
                viewModel.likeStatus(false,new SoftReference<>(this),item);
            } else {
                viewModel.likeStatus(true,new SoftReference<>(this),item);
            }


        });
    }

    /**
     * Package-private hook that forwards to MessageHelperInternal and is called from the shared
     * click listener.
     */
    void handleMessageClick(UserCommentMessageEntity item, Context context) {
        MessageHelperInternal.handleMessageClick(item, context);
    }
}
