/*
 * Binds suggested-user entries to cards: up to three common-friend avatars with a count, plus the
 * user's avatar, gender icon, name, city and language level. The boolean constructor chooses
 * between a vertical and a horizontal layout; the int constructor accepts any layout that holds
 * the same view ids. A user who is already followed gets a "Hi" button that opens a chat.
 * Otherwise a follow button reports the tap, with the row's adapter position, to the registered
 * `Callback`.
 */
package com.bralatec.module_im.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RTextView;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.address.SimpleLocationEntity;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

public class PeopleYouMayKnowAdapter extends BaseQuickAdapter<CommonFriendUserEntity, BaseViewHolder> {

    /**
     * When this is non-null, the user name is passed with it and a pink colour through
     * `TextSpanUtil.markColorV2` instead of being set as plain text.
     */
    private String keyword;
    private Callback callback;

    public PeopleYouMayKnowAdapter(boolean isVerticalShow){
        // The flag only selects the layout resource; binding is the same for both layouts.
        super(isVerticalShow ? R.layout.im_peopleyoumayknow_vertical_item : R.layout.im_peopleyoumayknow_item);
    }

    /**
     * The layout must contain every id that `convert` fetches with `getView`.
     * `imCommonFriendLayoutParent` is the only optional view, because it is read with
     * `getViewOrNull`.
     */
    public PeopleYouMayKnowAdapter(int res) {
        super(res);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonFriendUserEntity entity) {
        PendantAvatarWrapperLayout imUserphoto = baseViewHolder.getView(R.id.im_userphoto);
        TextView imName = baseViewHolder.getView(R.id.im_name);
        ImageView imSex = baseViewHolder.getView(R.id.im_sex);
        RTextView imLoction = baseViewHolder.getView(R.id.im_loction);
        RTextView imEnglishLevel = baseViewHolder.getView(R.id.im_english_level);

        TextView imFollow = baseViewHolder.getView(R.id.im_follow_btn);
        TextView imHi = baseViewHolder.getView(R.id.imTvHi);

        FrameLayout imCommonFriendLayout = baseViewHolder.getView(R.id.imCommonFriendLayout);
        // This view may be absent from some layouts, so every use of it is null-checked.
        View imCommonFriendLayoutParent = baseViewHolder.getViewOrNull(R.id.imCommonFriendLayoutParent);
        TextView imFriendCount = baseViewHolder.getView(R.id.im_friend_count);

        PendantAvatarWrapperLayout imFriend1 = baseViewHolder.getView(R.id.im_friend_1);
        PendantAvatarWrapperLayout imFriend2 = baseViewHolder.getView(R.id.im_friend_2);
        PendantAvatarWrapperLayout imFriend3 = baseViewHolder.getView(R.id.im_friend_3);

        PendantAvatarWrapperLayout[] imFriends = new PendantAvatarWrapperLayout[]{imFriend1, imFriend2, imFriend3};

        // The section needs both a non-null list and a positive count. These are separate fields,
        // so a count of 5 with a list of 2 shows two avatars while the count text reads 5.
        if (entity.getCommonFriends() != null && entity.getCommonFriendsCount() > 0) {
            if (imCommonFriendLayoutParent != null) {
                imCommonFriendLayoutParent.setVisibility(View.VISIBLE);
            }
            imCommonFriendLayout.setVisibility(View.VISIBLE);

            // Each slot is hidden first and then re-shown only if the list reaches that index. For
            // example, with a list of 2, slots 0 and 1 become visible and slot 2 is gone, even if
            // the holder earlier showed three. A null entry leaves its slot visible with the old
            // avatar.
            for (int i = 0; i < 3; i++) {
                imFriends[i].setVisibility(View.GONE);
                if (entity.getCommonFriends() != null && entity.getCommonFriends().size() > i){
                    imFriends[i].setVisibility(View.VISIBLE);
                    UserEntity userOnList = entity.getCommonFriends().get(i);
                    if (userOnList != null) {
                        // Common-friend avatars are requested at size 50.
                        String avatar = BaseGlideRequestHelper.getResizeUrl(userOnList.avatar(), 50);
                        imFriends[i].displayAvatar(avatar);

                    }
                }
            }

        } else {
            // `INVISIBLE` rather than `GONE` keeps the section's space in the layout when there
            // are no common friends.
            if (imCommonFriendLayoutParent != null) {
                imCommonFriendLayoutParent.setVisibility(View.INVISIBLE);
            }
            imCommonFriendLayout.setVisibility(View.INVISIBLE);

        }
        //共同好友数量
        imFriendCount.setText(String.valueOf(entity.getCommonFriendsCount()));

        // Both buttons are hidden first so exactly one becomes visible below, whatever the holder
        // showed before.
        imFollow.setVisibility(View.GONE);
        imHi.setVisibility(View.GONE);
        if (entity.isFollow()) {
            imHi.setVisibility(View.VISIBLE);
            // The chat needs an `ImUserEntity`, so one is built from this entry. Both id fields
            // get the decimal string of `getUserIdLong()`.
            imHi.setOnClickListener(view -> {
                ImUserEntity imUserEntity = new ImUserEntity();
                imUserEntity.setFollow(entity.isFollow());
                imUserEntity.setAvatar(entity.getAvatar());
                imUserEntity.setName(entity.getUserName());
                imUserEntity.setRongYunId(entity.getRongYunId());
                imUserEntity.setId(String.valueOf(entity.getUserIdLong()));
                imUserEntity.setUserIdString(String.valueOf(entity.getUserIdLong()));
                ImChatActivity.actionStartSingleChat(getContext(), imUserEntity);
            });
        } else {
            imFollow.setVisibility(View.VISIBLE);
            imFollow.setOnClickListener(new SingleClickListener() {
                @Override
                public void onRealClick(View view) {
                    if (callback != null) {
                        // The position is read at tap time, so it reflects later insertions or
                        // removals. `getBindingAdapterPosition` returns `RecyclerView.NO_POSITION`
                        // (-1) if the row is no longer bound.
                        callback.onFriendFollowClick(baseViewHolder.getBindingAdapterPosition(), entity);
                    }
                }
            });
        }

        imUserphoto.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View view) {
                RouterUserCenter.navigateUserCenterScreen(null, entity.getUserIdLong(), null);
            }
        });


        /**头像**/
        imUserphoto.displayAvatar(UrlUtils.fixPhotoUrl(entity.getAvatar()));


        /**性别**/
        String sex = entity.getSex();
        // Only the exact value "WOMAN" shows the lady icon. A null, empty or any other value shows
        // the boy icon.
        if ("WOMAN".equals(sex)) {
            imSex.setImageResource(R.drawable.imkit_sex_lady);
        } else {
            imSex.setImageResource(R.drawable.imkit_sex_boy);
        }

        /**用户名**/
        if (keyword != null) {
            imName.setText(TextSpanUtil.markColorV2(entity.getUserName(), keyword, Color.parseColor("#FFFF7385")));
        } else {
            imName.setText(entity.getUserName());
        }

        /**用户位置**/
        SimpleLocationEntity location = entity.getLocation();

        // A null location is treated like an empty city, and both hide the tag.
        String city = location != null ? location.getCity() : "";
        if (StringUtils.isEmpty(city)) {
            imLoction.setVisibility(View.GONE);
        } else {
            imLoction.setVisibility(View.VISIBLE);
            imLoction.setText(city);
        }

        /**用户级别 **/
        if (entity.getLanguageLevel() != null) {
            // A level of -1 hides the tag. Any other level shows the name, with a null name shown
            // as empty text.
            if (entity.getLanguageLevel().getLevel() == -1){
                imEnglishLevel.setVisibility(View.GONE);
            } else {
                String name = entity.getLanguageLevel().getName();
                imEnglishLevel.setText(name == null ? "" : name);
                imEnglishLevel.setVisibility(View.VISIBLE);
            }
        } else {
            imEnglishLevel.setVisibility(View.GONE);
        }
    }


    /**
     * The host implements this to follow the user. It receives the position so the host can
     * refresh that single row.
     */
    public interface Callback {
        void onFriendFollowClick(int position, CommonFriendUserEntity entity);
    }
}
