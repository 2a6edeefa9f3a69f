/*
 * Binds follow notifications to list rows, each showing the follower's avatar, gender icon, name,
 * city and language level taken from the entry's nested user object. `convert` runs for every
 * bound row. It returns early, leaving the recycled views untouched, when the entry or its nested
 * user is null. A tap on the avatar or the row opens that user's centre screen using the string id
 * parsed as a long. The action button either starts a single chat or passes the entry to the
 * registered `OnFollowClickListener`.
 */
package com.bralatec.module_im.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.message.UserFollowMessageEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;
import com.bralatec.module_im.vm.TargetFansViewModel;

public class MyTargetFansAdapter extends BaseQuickAdapter<UserFollowMessageEntity, BaseViewHolder> {
    /**
     * Set through `setOnFollowClickListener`. While it is null, taps on the "Follow" button do
     * nothing.
     */
    private OnFollowClickListener onFollowClickListener;

    public interface OnFollowClickListener {
        /**
         * Gets this adapter, the tapped button and the row's entry, so the caller can act on the
         * exact item that was tapped.
         */
        void onFollowClick(BaseQuickAdapter adapter, View view, UserFollowMessageEntity item);
    }

    private TargetFansViewModel viewModel;

    /**
     * The row layout is fixed; only the view model varies between instances.
     */
    public MyTargetFansAdapter(TargetFansViewModel viewModel) {
        super(R.layout.im_follow_activity_item);
        this.viewModel = viewModel;
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.onFollowClickListener = listener;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserFollowMessageEntity item) {

        // The early returns come before any view is bound, so a null entry or user leaves the row
        // showing whatever the recycled holder last displayed.
        if (item == null) {
            return;
        }

        ImUserEntity imUserEntity = item.getUserSimpleResponse();

        if (imUserEntity == null) {
            return;
        }

        RImageView imFollowUserphoto = baseViewHolder.getView(R.id.im_follow_userphoto);
        TextView imName = baseViewHolder.getView(R.id.im_name);
        RImageView imFollowSex = baseViewHolder.getView(R.id.im_follow_sex);
        RTextView imFollowLoction = baseViewHolder.getView(R.id.im_follow_loction);
        TextView imFollowEnglishLevel = baseViewHolder.getView(R.id.im_follow_english_level);
        TextView imFollowBtn = baseViewHolder.getView(R.id.im_follow_btn);

        /**头像**/
        String url = BaseGlideRequestHelper.getResizeUrl(UrlUtils.getEntireAvatar(imUserEntity.getAvatar()), 400);
        // The avatar URL is completed, then resized to 400, and loaded with 6 dp corners converted
        // to pixels for the current screen.
        GlideLoadImageUtil.loadRoundImage(getContext(), url, imFollowUserphoto, SizeUtils.dp2px(6));

        /**性别**/
        String sex = imUserEntity.getSex();
        // Any non-null value other than "MAN" shows the female icon, for example "WOMAN" or "". A
        // null sex leaves the icon from the previous bind.
        if (sex != null) {
            if ("MAN".equals(sex)) {
                imFollowSex.setImageResource(R.drawable.common_gender_male_with_bg);
            } else {
                imFollowSex.setImageResource(R.drawable.common_gender_female_with_bg);
            }

        }

        /**用户名**/
        if (imUserEntity.getName() != null) {
            // A null name leaves the old text in place; the name is not cleared.
            imName.setText(imUserEntity.getName());
        }

        // Only a null location hides the tag. A location whose city is null still shows, with
        // empty text.
        if (imUserEntity.getLocation() == null) {
            imFollowLoction.setVisibility(View.GONE);
        } else {
            imFollowLoction.setVisibility(View.VISIBLE);
            imFollowLoction.setText(imUserEntity.getLocation().getCity());
        }

        /**用户级别 **/
        if (imUserEntity.getLanguageLevel() != null) {
            imFollowEnglishLevel.setVisibility(View.VISIBLE);
            imFollowEnglishLevel.setText(imUserEntity.getLanguageLevel().getName());
        } else {
            imFollowEnglishLevel.setVisibility(View.GONE);
        }

        /**点击头像进入用户详情**/
        if (imUserEntity.getId() != null) {
            // The id is a string, and `Long.parseLong` throws `NumberFormatException` on a
            // non-numeric id when tapped. The listener is cleared for a null id so a recycled
            // holder does not keep routing to the previous user.
            imFollowUserphoto.setOnClickListener(new OnSingleClickListener(v -> RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(imUserEntity.getId()), null), 1000));
        } else {
            imFollowUserphoto.setOnClickListener(null);
        }

        // The button is shown and bound only when a status is present. The label depends on
        // isFollow, not on the status value.
        if (item.getButtonStatus() != null) {
            imFollowBtn.setVisibility(View.VISIBLE);
            if (imUserEntity.isFollow()) {
                // "Hi" opens a single chat with this row's user entity.
                imFollowBtn.setText("Hi");
                imFollowBtn.setOnClickListener(new OnSingleClickListener(v -> {
                    ImChatActivity.actionStartSingleChat(getContext(), imUserEntity);
                }, 1000));
            } else {
                imFollowBtn.setText("Follow");
                imFollowBtn.setOnClickListener(new OnSingleClickListener(v -> {
                    if (onFollowClickListener != null) {
                        onFollowClickListener.onFollowClick(this, v, item);
                    }
                }, 1000));
            }
        } else {
            // Clearing the listener as well as hiding the button makes sure a reused holder keeps
            // no stale action.
            imFollowBtn.setOnClickListener(null);
            imFollowBtn.setVisibility(View.GONE);
        }


        // A tap on the whole row checks the id at tap time instead of clearing the listener, so a
        // null id makes the tap do nothing.
        baseViewHolder.itemView.setOnClickListener(new OnSingleClickListener(v -> {
            if (imUserEntity.getId() != null) {
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(imUserEntity.getId()), null);
            }
        }, 1000));
    }
}
