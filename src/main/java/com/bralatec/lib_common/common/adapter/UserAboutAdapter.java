/*
 * Renders user cards for search results or common friends. convert fills the avatar, the name with
 * any keyword highlighted, the gender icon, the city, the language level and up to three
 * common-friend avatars. It then shows one of two buttons: a hello button that opens a single chat
 * page, or a follow button that passes the click to an outside OnItemClickListener. Two flags
 * decide whether an empty common-friends block collapses or keeps its space. The payload form of
 * convert refreshes only those two buttons.
 */
package com.bralatec.lib_common.common.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

import java.util.List;

public class UserAboutAdapter extends BaseQuickAdapter<CommonFriendUserEntity, BaseViewHolder> {


    /**
     * The flag is read during convert, so rows already on screen change only after they are bound
     * again.
     */
    public void setShowCommonFriends(boolean showCommonFriends) {
        isShowCommonFriends = showCommonFriends;
    }


    public void setShowCommonFriendsAndGoneWhenNon(boolean showCommonFriendsAndGoneWhenNon) {
        isShowCommonFriendsAndGoneWhenNon = showCommonFriendsAndGoneWhenNon;
    }


    public UserAboutAdapter(int layoutResId, List<CommonFriendUserEntity> data) {
        super(layoutResId, data);

    }


    /**
     * Chooses the row layout by orientation; convert looks up the same view ids whichever layout
     * is used.
     */
    public UserAboutAdapter( boolean isVertical) {
        super( isVertical ? R.layout.common_search_user_item_vertical :R.layout.common_search_user_item_horizontal);
    }

    /**
     * Logs every bind, then lets the base class dispatch to convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LogUtils.e(TAG,"userAboutAdapter onBindViewHolder");
    }

    /**
     * Null means names are shown plain; otherwise matches of this text in each name are colored.
     */
    String keyword;

    String TAG="UserAboutAdapter";
    /**
     * With both flags at their default of true, a card with no common friends collapses that block
     * to GONE.
     */
    boolean isShowCommonFriends = true;
    boolean isShowCommonFriendsAndGoneWhenNon = true;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }




    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonFriendUserEntity item) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        //用户信息
        ViewGroup commonFriendsParent = baseViewHolder.getView(R.id.search_result_common_friends_parent);
        PendantAvatarWrapperLayout search_userphoto_layout = baseViewHolder.getView(R.id.search_userphoto);
        TextView search_name = baseViewHolder.getView(R.id.search_name);
        ImageView search_sex = baseViewHolder.getView(R.id.search_sex);
        RTextView search_loction = baseViewHolder.getView(R.id.search_loction);
        RTextView search_english_level = baseViewHolder.getView(R.id.search_english_level);
        TextView search_follow_btn = baseViewHolder.getView(R.id.search_follow_btn);

        // 打招呼按钮及 imCommonFriendLayout 容器
        TextView tvHelloBtn = baseViewHolder.getView(R.id.imTvHi);
        FrameLayout helloBtnParent = baseViewHolder.getView(R.id.imCommonFriendLayout);

        //相关好友
        TextView friendCount = baseViewHolder.getView(R.id.search_friend_count);
        PendantAvatarWrapperLayout[] friends = new PendantAvatarWrapperLayout[]{
           baseViewHolder.getView(R.id.search_friend_1),
           baseViewHolder.getView(R.id.search_friend_2),
           baseViewHolder.getView(R.id.search_friend_3)};


        // 设置详细信息
        if ((item.getCommonFriends() == null) ||
                (item.getCommonFriends().size() <= 0)) {
            // 无相关好友 - 卡片内可能不包括相关好友块，也可能包括块但是不显示
            // 1.当不需要显示相关好友时，不显示块
            if (!isShowCommonFriends) {
                commonFriendsParent.setVisibility(View.GONE);
            } else {    // 2.需要显示相关好友，再判断该块是否要显示
                // 且在不需要显示时，完全隐藏
                if (isShowCommonFriendsAndGoneWhenNon) {
                    // Example: if isShowCommonFriends is true and
                    // isShowCommonFriendsAndGoneWhenNon is false, a card with no friends keeps the
                    // block's space but shows nothing, which keeps cards aligned.
                    commonFriendsParent.setVisibility(View.GONE);
                } else {    // 或者仅仅不显示但始终保留空间
                    commonFriendsParent.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // 有相关好友 - 卡片内显示相关好友块
            if (isShowCommonFriends) {
                commonFriendsParent.setVisibility(View.VISIBLE);
                // 显示相关好友块时，imCommonFriendLayout 容器也一起显示
                helloBtnParent.setVisibility(View.VISIBLE);

                // 展示相关好友图像
                for (int i = 0; i < 3; i++) {
                    // Each of the three slots is hidden first and shown only when the list has an
                    // entry at that index; with two friends, slots 0 and 1 show and slot 2 stays
                    // gone.
                    friends[i].setVisibility(View.GONE);
                    if ((item.getCommonFriends() != null) && (i < item.getCommonFriends().size())) {
                        friends[i].setVisibility(View.VISIBLE);
                        UserEntity userEntity = item.getCommonFriends().get(i);
                        if (userEntity!=null) {// 显示头像
                            String icon = userEntity.avatar();
                            if (!TextUtils.isEmpty(icon)) {
                                icon = UrlUtils.fixUrl(icon);
                                friends[i].displayAvatar(icon);
                            }
                        }
                    }
                }
            } else {
                // With friends present but the block turned off, the block becomes INVISIBLE and
                // keeps its space, unlike the empty case, where it becomes GONE.
                commonFriendsParent.setVisibility(View.INVISIBLE);
            }
        }
        // The count comes from getCommonFriendsCount, not from the list size, so it can be larger
        // than the three avatars shown.
        friendCount.setText(String.valueOf(item.getCommonFriendsCount()));
        //关注、打招呼显示元素的初始化
        search_follow_btn.setVisibility(View.GONE);
        // Both buttons are reset before the follow state shows exactly one of them.
        tvHelloBtn.setVisibility(View.GONE);

        if (item.isFollow()) {
            tvHelloBtn.setVisibility(View.VISIBLE);
            search_follow_btn.setVisibility(View.GONE);
            tvHelloBtn.setOnClickListener(new OnSingleClickListener(v -> {

                // The chat object is built when the button is clicked, from the item this row was
                // bound with; both id fields hold the user id as a decimal string.
                ImUserEntity imUserEntity = new ImUserEntity();
                imUserEntity.setFollow(item.isFollow());
                imUserEntity.setAvatar(item.getAvatar());
                imUserEntity.setName(item.getUserName());
                imUserEntity.setRongYunId(item.getRongYunId());
                imUserEntity.setId(String.valueOf(item.getUserIdLong()));
                imUserEntity.setUserIdString(String.valueOf(item.getUserIdLong()));

                Bundle bundle = new Bundle();
                // The conversation id and the chat object both come from getRongYunId and the same
                // item, and the chat type is fixed as single chat.
                bundle.putSerializable("key_conversation_id", item.getRongYunId());
                bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
                bundle.putSerializable("key_chat_object", imUserEntity);
                ARouter.getInstance().build("/message/chat-page")
                        .with(bundle)
                        .navigation(getContext());
            }, 2000L));
        } else {
            tvHelloBtn.setVisibility(View.GONE);
            search_follow_btn.setVisibility(View.VISIBLE);
            // The follow click is forwarded with this adapter, the clicked view and the item's
            // position; nothing happens when no listener is set.
            search_follow_btn.setOnClickListener(new OnSingleClickListener(v -> {
                if (listener!=null){
                    // getItemPosition looks the item up when the button is clicked, so the
                    // reported position reflects the list at that moment.
                    listener.onClick(this,v, getItemPosition(item));
                }
            }, 2000L));
        }

        // Login state is checked on each tap, not at bind time: a logged-in user opens the user
        // center, and anyone else goes to the login route with a bundle built by
        // buildBundleForFinishCurrent.
        search_userphoto_layout.setOnClickListener(new OnSingleClickListener(view->{
            if (UserManager.getInstance().isUserLogged()) {
                RouterUserCenter.navigateUserCenterScreen(null,item.getUserIdLong(),null);
            } else {
                Bundle bundle = new Bundle();
                PageArgsConstants.LoginPageConstants.buildBundleForFinishCurrent(bundle, true);
                ARouter.getInstance().build("/login/login").with(bundle).navigation();
            }

        },2000L));
        //头像
        search_userphoto_layout.displayAvatar(UrlUtils.fixPhotoUrl(item.getAvatar()));
        //性别
        String sex = item.getSex();
        // Any non-null value other than "MAN" gets the female icon; a null value leaves the icon
        // as it was.
        if (sex != null) {
            if ("MAN".equals(sex)) {
                search_sex.setImageResource(R.drawable.common_gender_male_with_bg);
            } else {
                search_sex.setImageResource(R.drawable.common_gender_female_with_bg);
            }
        }
        //名称
        if (item.getUserName() != null) {
            if (keyword != null) {
                // The keyword matches inside the name are colored with the fixed color #FFFF7385.
                search_name.setText(TextSpanUtil.markColorV2(item.getUserName(), keyword, Color.parseColor("#FFFF7385")));
            } else {
                search_name.setText(item.getUserName());
            }
        } else {
            search_name.setText("");
        }
        //地点
        if (item.getLocation() != null) {
            // The city has three outcomes: no location hides the view (GONE), a location with an
            // empty city keeps its space (INVISIBLE), and a city name is shown.
            if (!TextUtils.isEmpty(item.getLocation().getCity())) {
                search_loction.setVisibility(View.VISIBLE);
                search_loction.setText(item.getLocation().getCity());
            } else {
                search_loction.setVisibility(View.INVISIBLE);
            }


        } else {
            search_loction.setVisibility(View.GONE);
        }
        //级别
        if (item.getLanguageLevel() != null) {
            int level = item.getLanguageLevel().getLevel();
            String name = item.getLanguageLevel().getName();
            // Example: level 3 with name "B1" gives "Lv3B1", and level 3 with an empty name gives
            // "Lv3".
            search_english_level.setText("Lv" + (level) + (TextUtils.isEmpty(name)?"":name));
            search_english_level.setVisibility(View.VISIBLE);
        } else {
            search_english_level.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonFriendUserEntity item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // An empty payload list means a full bind; any payload skips the card details and only
        // resets and rewires the hello and follow buttons.
        if (payloads.isEmpty()){
            super.convert(holder, item, payloads);
        }else {
            TextView search_follow_btn = holder.getView(R.id.search_follow_btn);
            TextView tvHelloBtn = holder.getView(R.id.imTvHi);
            search_follow_btn.setVisibility(View.GONE);
            tvHelloBtn.setVisibility(View.GONE);

            // This branch repeats the button logic of the full bind so that a follow change can
            // update the row without redrawing the avatar or text.
            if (item.isFollow()) {
                tvHelloBtn.setVisibility(View.VISIBLE);
                search_follow_btn.setVisibility(View.GONE);
                tvHelloBtn.setOnClickListener(new OnSingleClickListener(v -> {


                    ImUserEntity imUserEntity = new ImUserEntity();
                    imUserEntity.setFollow(item.isFollow());
                    imUserEntity.setAvatar(item.getAvatar());
                    imUserEntity.setName(item.getUserName());
                    imUserEntity.setRongYunId(item.getRongYunId());
                    imUserEntity.setId(String.valueOf(item.getUserIdLong()));
                    imUserEntity.setUserIdString(String.valueOf(item.getUserIdLong()));

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_conversation_id", item.getRongYunId());
                    bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
                    bundle.putSerializable("key_chat_object", imUserEntity);
                    ARouter.getInstance().build("/message/chat-page")
                            .with(bundle)
                            .navigation(getContext());
                }, 1000L));

            } else {
                tvHelloBtn.setVisibility(View.GONE);
                search_follow_btn.setVisibility(View.VISIBLE);
                search_follow_btn.setOnClickListener(new OnSingleClickListener(v -> {
                    if (listener!=null){
                        // The position is looked up at click time here, as in the full bind.
                        listener.onClick(this,v, getItemPosition(item));
                    }

                }, 1000L));

            }
        }

    }

    /**
     * Reports the adapter, the clicked follow button and the item's position at click time.
     */
    public interface OnItemClickListener{
        void onClick(BaseQuickAdapter adapter, View view, int position);
    }
    /**
     * Stays null until setListener is called, and until then follow clicks do nothing.
     */
    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
