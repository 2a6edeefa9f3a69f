/*
 * Binds each visit record to a row with an avatar, a name, a relative visit time and one button,
 * whose text and action depend on whether the visitor is already followed. Chatting and opening
 * the visitor's profile are handled here directly. Following back is handed to the listener set
 * through setOnFollowClickListener, together with this adapter and the record. Each listener set
 * here is wrapped in OnSingleClickListener with 1000 as its second argument. Rows are reused, so
 * each bind resets or replaces the listeners left by the previous record.
 */
package com.bralatec.module_im.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.message.UserViewMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.util.DateUtilV2;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_im.vm.VisitMeViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

/**
 * Visitors of the user's page, newest first. The button says "Hi" (open chat) for users already
 * followed and offers to follow back otherwise.
 */
public class VisitMeAdapter extends BaseQuickAdapter<UserViewMessageEntity, BaseViewHolder> {
    /**
     * Optional: while it is unset, tapping the follow-back button does nothing.
     */
    private OnFollowClickListener onFollowClickListener;

    public interface OnFollowClickListener {
        void onFollowClick(BaseQuickAdapter adapter, View view, UserViewMessageEntity item);
    }

    private VisitMeViewModel viewModel;

    public VisitMeAdapter(VisitMeViewModel viewModel) {
        super(R.layout.im_visitme_item);
        this.viewModel = viewModel;
    }

    /**
     * Can be set after rows are bound, because the click handler reads this field when the click
     * fires.
     */
    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.onFollowClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserViewMessageEntity item) {
        ImUserEntity user = item.getUserSimpleResponse();
        PendantAvatarWrapperLayout avatar = holder.getView(R.id.im_visit_userphoto);
        // Rows are recycled, so a record without a user must clear every text and listener a
        // previous record may have set. The early return skips the binding below, which needs the
        // user.
        if (user == null) {
            avatar.displayAvatar("");
            holder.setText(R.id.im_visit_username, "");
            holder.setText(R.id.im_visit_time, "");
            holder.getView(R.id.im_visit_follow_btn).setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The avatar address goes through UrlUtils.fixPhotoUrl before display; the blank case
        // above passes an empty string directly.
        avatar.displayAvatar(UrlUtils.fixPhotoUrl(user.getAvatar()));
        holder.setText(R.id.im_visit_username, user.getName());
        String time = item.getCreateTime();
        // createTime is parsed as a long and passed to getTimeSpanByNow. A null time leaves the
        // label empty instead of showing the suffix on its own.
        holder.setText(R.id.im_visit_time, time == null ? "" : DateUtilV2.INSTANCE.getTimeSpanByNow(Long.parseLong(time)) + "访问了你");

        TextView followBtn = holder.getView(R.id.im_visit_follow_btn);
        // Follow state is read from the user record at bind time. A followed visitor gets a direct
        // chat; any other visitor gets the follow-back action.
        if (user.isFollow()) {
            followBtn.setText("Hi");
            followBtn.setOnClickListener(new OnSingleClickListener(v -> CommonImHelper.startSingleChat(user), 1000));
        } else {
            followBtn.setText("回关");
            followBtn.setOnClickListener(new OnSingleClickListener(v -> {
                if (onFollowClickListener != null) {
                    onFollowClickListener.onFollowClick(this, v, item);
                }
            }, 1000));
        }

        // A row tap opens the visitor's profile. With a null id the tap does nothing; otherwise
        // the id string is parsed as a long.
        holder.itemView.setOnClickListener(new OnSingleClickListener(v -> {
            if (user.getId() != null) {
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(user.getId()), null);
            }
        }, 1000));
    }
}
