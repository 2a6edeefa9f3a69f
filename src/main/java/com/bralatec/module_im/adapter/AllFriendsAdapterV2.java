/*
 * Renders a selectable contact list for group creation in a single RecyclerView, built from one
 * flat list with two placeholder rows. populateAllFriendsUi stores the server wrapper, and
 * initData rebuilds mDisplayList from it. The list holds the collapsible recent-contacts header,
 * then the recent contacts, then the three-tab header (friends, following, fans), then the chosen
 * tab's users. getItemViewType and onBindViewHolder locate the headers through position 0 and
 * mFriendHeaderPosition. Tapping a user row flips its radio button and records the choice in the
 * shared ChatGroupCreatorChannelHelper singleton, which is read back on every bind.
 */
package com.bralatec.module_im.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.helper.ImUserOnlineHelper;
import com.hyphenate.easeui.vm.ChatGroupCreatorChannelHelper;
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.widget.MyRadioButton;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

import java.util.ArrayList;
import java.util.List;

public class AllFriendsAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and dispatched in onCreateViewHolder; any other
     * code throws there.
     */
    private static final int ITEM_TYPE_FRIEND_HEADER = 1;
    private static final int ITEM_TYPE_FRIEND_NORMAL = 0;
    private static final int ITEM_TYPE_RECENT_FRIEND = 2;

    private Context mContext;
    /**
     * Index 0 and index mFriendHeaderPosition hold empty RelationUserEntity placeholders that are
     * never read as users. For example, with 3 recent contacts expanded the list is [placeholder,
     * r1, r2, r3, placeholder, users...].
     */
    private List<RelationUserEntity> mDisplayList = new ArrayList<>();
    /**
     * 0 selects friends, 1 following and any other value fans, both in initData and in the header
     * highlight.
     */
    private int mCurrentFriendTypeMenuTabIndex = 0;
    /**
     * While true, initData inserts the recent contacts between the two placeholders; the recent
     * header click flips it.
     */
    private boolean mIsRecentFriendsItemShowing = true;
    /**
     * Set by initData to the list size just after the recent section is added: 4 when 3 recent
     * contacts are shown, 1 when the section is collapsed.
     */
    private int mFriendHeaderPosition;
    /**
     * Stays null until populateAllFriendsUi runs, and until then initData leaves the list empty.
     */
    private UserAllFriendsWrapperEntity mAllUserData;

    public AllFriendsAdapterV2(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FRIEND_HEADER) {
            return new HolderFriendHeader(LayoutInflater.from(mContext).inflate(R.layout.im_contanct_menu_item, parent, false));
        } else if (viewType == ITEM_TYPE_FRIEND_NORMAL){
            return new HolderUserItem(LayoutInflater.from(mContext).inflate(R.layout.im_contact_item, parent, false));
        } else if (viewType == ITEM_TYPE_RECENT_FRIEND) {
            return new HolderRecentHeader(LayoutInflater.from(mContext).inflate(R.layout.im_contanct_recent_item, parent, false));
        } else {
            throw new IllegalArgumentException("Unknown viewType=" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the recent header. Its click flips the expanded flag and rebuilds
        // the list for the current tab, so the recent rows appear or vanish and every header index
        // shifts.
        if (ITEM_TYPE_RECENT_FRIEND == getItemViewType(position)) {
            HolderRecentHeader holderRecentHeader = (HolderRecentHeader) holder;
            holderRecentHeader.imTvRecent.setOnClickListener(v -> {
               if (mIsRecentFriendsItemShowing) {
                   mIsRecentFriendsItemShowing = false;
                   initData(mCurrentFriendTypeMenuTabIndex);
                   showUpOrDown(holderRecentHeader.imTvRecent, false);
               } else {
                   mIsRecentFriendsItemShowing = true;
                   initData(mCurrentFriendTypeMenuTabIndex);
                   showUpOrDown(holderRecentHeader.imTvRecent, true);
               }
            });
        } else if (position == mFriendHeaderPosition) {
            // Every tab is first reset to the unselected style, because a recycled holder may
            // still show an old highlight. Only the current tab is then restyled.
            HolderFriendHeader holderFriendHeader = (HolderFriendHeader) holder;
            showBottomView(holderFriendHeader.imTvFriend, false);
            showBottomView(holderFriendHeader.imTvMyFollow, false);
            showBottomView(holderFriendHeader.imTvFollowMe, false);

            if (mCurrentFriendTypeMenuTabIndex == 0) {
                showBottomView(holderFriendHeader.imTvFriend, true);
            } else if (mCurrentFriendTypeMenuTabIndex == 1) {
                showBottomView(holderFriendHeader.imTvMyFollow, true);
            } else {
                showBottomView(holderFriendHeader.imTvFollowMe, true);
            }

            // Each tab click rebuilds the list through initData, which also stores the new tab
            // index, so the rebind highlights the tapped tab.
            holderFriendHeader.imTvFriend.setOnClickListener(view1 -> initData(0));
            holderFriendHeader.imTvMyFollow.setOnClickListener(view1 -> initData(1));
            holderFriendHeader.imTvFollowMe.setOnClickListener(view1 -> initData(2));
        } else {
            RelationUserEntity relationUserEntity = mDisplayList.get(position);
            HolderUserItem holderUserItem = (HolderUserItem) holder;
            // With 3 recent contacts the friend header sits at 4, so row 3, the last recent
            // contact, gets no divider. The final row of the tab list gets none either.
            if (position == mFriendHeaderPosition - 1 || position == mDisplayList.size() - 1) {//最后一个和分界线上方一个都不显示下分割线
                holderUserItem.imTvBottomDivider.setVisibility(View.INVISIBLE);
            } else {
                holderUserItem.imTvBottomDivider.setVisibility(View.VISIBLE);
            }

            
            ImUserEntity otherUser = relationUserEntity.getOtherUser();

            // A row with no other user skips the online state, avatar, name and avatar click, so
            // those views keep whatever they showed before. Its radio is unchecked and its row
            // click does nothing.
            if (otherUser != null) {
                ImUserOnlineHelper.updateUserOnlineStatusUI(otherUser.isOnline(), holderUserItem.imIvOnlineDot, holderUserItem.imIvOnlineStatus);
                holderUserItem.ivUserAvatar.displayAvatar(otherUser.getAvatar());
                holderUserItem.tvUsername.setText(otherUser.getName());
                holderUserItem.ivUserAvatar.setOnClickListener(v -> {
                    RouterUserCenter.navigateUserCenterScreen(otherUser.getId(), 0L, null);
                });
            }

            holderUserItem.hiLayout.setVisibility(View.GONE);
            holderUserItem.radiobutton.setVisibility(View.VISIBLE);
            // Selection lives in the helper singleton, not in the holder, so a checked row stays
            // checked after it scrolls off and is rebound.
            boolean isChecked = otherUser != null && ChatGroupCreatorChannelHelper.getInstance().isUserSelected(otherUser.getId());

            holderUserItem.radiobutton.setChecked(isChecked);
            // The radio button cannot take touches, so the row click below is the only way to
            // change a selection.
            holderUserItem.radiobutton.setClickable(false);
            holderUserItem.radiobutton.setEnabled(false);
            holderUserItem.itemLayout.setOnClickListener(v -> {
                if (otherUser == null) {
                    return;
                }
                // The view's current checked state decides the toggle, and the helper is updated
                // with the same value plus the avatar.
                if (holderUserItem.radiobutton.isChecked()) {
                    holderUserItem.radiobutton.setChecked(false);
                    ChatGroupCreatorChannelHelper.getInstance().setSelectedUser(false, relationUserEntity.getOtherUser().getId(), relationUserEntity.getOtherUser().getAvatar());
                } else {
                    holderUserItem.radiobutton.setChecked(true);
                    ChatGroupCreatorChannelHelper.getInstance().setSelectedUser(true, relationUserEntity.getOtherUser().getId(), relationUserEntity.getOtherUser().getAvatar());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes both placeholder rows. It is 0 before populateAllFriendsUi, so
        // getItemViewType is never asked about an empty list.
        return mDisplayList.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // This is checked first because mFriendHeaderPosition starts at 0 and would otherwise
        // claim row 0 as the tab header.
        if (position == 0) {
            return ITEM_TYPE_RECENT_FRIEND;
        }
        if (position == mFriendHeaderPosition) {
            return ITEM_TYPE_FRIEND_HEADER;
        } else {
            return ITEM_TYPE_FRIEND_NORMAL;
        }
    }

    /**
     * Entry point for fresh data. It keeps the current tab and the recent-section state and
     * redraws the list from the new response.
     */
    public void populateAllFriendsUi(UserAllFriendsWrapperEntity response) {
        mAllUserData = response;
        initData(mCurrentFriendTypeMenuTabIndex);
    }

    /**
     * Rebuilds the whole list in order: recent placeholder, optional recent contacts, tab
     * placeholder, then the users of the selected tab.
     */
    private void initData(int friendTypeMenuIndexSelected) {
        if (mAllUserData == null) {
            return;
        }

        mCurrentFriendTypeMenuTabIndex = friendTypeMenuIndexSelected;

        mDisplayList.clear();
        mDisplayList.add(new RelationUserEntity());
        if (mIsRecentFriendsItemShowing) {
            mDisplayList.addAll(mAllUserData.getRecentContactsResponses());
        }
        // The header index is taken before the placeholder is added, so it points exactly at that
        // placeholder.
        mFriendHeaderPosition = mDisplayList.size();

        mDisplayList.add(new RelationUserEntity());

        if (friendTypeMenuIndexSelected == 0) {
            mDisplayList.addAll(mAllUserData.getFriendsResponses());
        } else if (friendTypeMenuIndexSelected == 1) {
            mDisplayList.addAll(mAllUserData.getFollowersResponses());
        } else {
            mDisplayList.addAll(mAllUserData.getFansResponses());
        }

        // A full refresh is required because a toggle or tab change can move the header and change
        // the list length.
        notifyDataSetChanged();
    }

    /**
     * Only marks the user in the helper. It does not notify the adapter, so rows show the choice
     * the next time they are bound.
     */
    public void setInitialSelectedUser(String selectUserId, String avatar) {
        ChatGroupCreatorChannelHelper.getInstance().setSelectedUser(true, selectUserId, avatar);
    }

    class HolderFriendHeader extends RecyclerView.ViewHolder {
        LinearLayout imLinMenu;
        TextView imTvFriend;
        TextView imTvMyFollow;
        TextView imTvFollowMe;

        public HolderFriendHeader(@NonNull View itemView) {
            super(itemView);
            imLinMenu = itemView.findViewById(R.id.imLinMenu);
            imTvFriend = itemView.findViewById(R.id.imTvFriend);
            imTvMyFollow = itemView.findViewById(R.id.imTvMyFollow);
            imTvFollowMe = itemView.findViewById(R.id.imTvFollowMe);
        }
    }

    class HolderRecentHeader extends RecyclerView.ViewHolder {
        TextView imTvRecent;

        public HolderRecentHeader(@NonNull View itemView) {
            super(itemView);
            imTvRecent = itemView.findViewById(R.id.imTvRecent);
        }
    }

    /**
     * Looks up every row view once by id. The hi layout is found here, but onBindViewHolder always
     * hides it.
     */
    public static class HolderUserItem extends RecyclerView.ViewHolder {
        public ImageView imIvOnlineDot;
        public TextView imIvOnlineStatus;
        public TextView imTvBottomDivider;
        public PendantAvatarWrapperLayout ivUserAvatar;
        public TextView tvUsername, tvHiView;
        public LinearLayout hiLayout;
        public MyRadioButton radiobutton;
        public LinearLayout itemLayout;
        public HolderUserItem(@NonNull View itemView) {
            super(itemView);
            imIvOnlineDot = itemView.findViewById(R.id.imIvOnlineDot);
            imIvOnlineStatus = itemView.findViewById(R.id.imIvOnlineTv);
            imTvBottomDivider = itemView.findViewById(R.id.imTvBottomDivider);
            ivUserAvatar = itemView.findViewById(R.id.iv_userphoto);
            tvUsername = itemView.findViewById(R.id.iv_username);
            tvHiView = itemView.findViewById(R.id.tv_hi_btn);
            hiLayout = itemView.findViewById(R.id.hi_layout);
            radiobutton = itemView.findViewById(R.id.radiobutton);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * A selected tab gets 16sp text, the accent colour and an indicator drawable below the text.
     * An unselected tab gets 14sp, the grey colour and no compound drawables.
     */
    private void showBottomView(TextView view, boolean isShow) {
        Drawable drawable = null;

        if (isShow) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(ColorUtils.getColor(R.color.color_FF7385));

            drawable = mContext.getResources().getDrawable(R.mipmap.im_round_bg);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(ColorUtils.getColor(R.color.color_33));
            view.setCompoundDrawables(null, null, null, null);
        }

        if (drawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * Puts a right-side arrow on the recent header, the down icon when isDown is true and the up
     * icon otherwise. It is called only from the header click, not on bind.
     */
    private void showUpOrDown(TextView view, boolean isDown) {
        Drawable drawable = null;
        if (isDown) {
            drawable = mContext.getResources().getDrawable(R.mipmap.im_more_down);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.im_more_up);
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }
}
