/*
 * Shows one list: app friends first, then one contact-tip row, then phone contacts. It is backed
 * by two lists and a map from mobile number to real name, which callers fill through the update
 * methods. Positions map to lists by offset: with 3 friends, positions 0 to 2 are friends, 3 is
 * the tip, and 4 onward read phone contacts from index 0. Follow and invite taps go to the
 * Callback with the row's current position, while the Hi button opens a single chat directly. The
 * update methods do not notify the adapter, so callers trigger a refresh after changing data.
 */
package com.bralatec.module_im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.hyphenate.easeim.R;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.friend.FriendEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitePhoneFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start the single chat from the Hi button.
     */
    private Context context;
    /**
     * The update methods clear and refill these lists. The getters return the same instances, so
     * edits made through the getters appear on the next refresh.
     */
    private List<FriendEntity> phoneContact = new ArrayList<>();
    private List<RelationUserEntity> appFriend = new ArrayList<>();
    /**
     * Keys are mobile numbers. updateRealNameMap adds and overwrites entries but never removes old
     * ones.
     */
    private Map<String, String> mapRealName = new HashMap<>();

    private static final int TYPE_FRIEND = 0;
    private static final int TYPE_PHONE_CONTACT_TIP = 1;
    private static final int TYPE_PHONE_CONTACT = 2;

    public InvitePhoneFriendAdapter(Context context) {
        this.context = context;
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public List<RelationUserEntity> getMyFriends() {
        return appFriend;
    }

    public List<FriendEntity> getPhoneContacts() {
        return phoneContact;
    }

    /**
     * A null map is ignored. Entries are merged into the existing map rather than replacing it.
     */
    public void updateRealNameMap(Map<String, String> mapRealName){
        if (mapRealName == null){
            return;
        }
        this.mapRealName.putAll(mapRealName);
    }

    /**
     * A null list keeps the current friends, while an empty list clears them.
     */
    public void updateMyFriends(List<RelationUserEntity> appFriend){
        if (appFriend == null){
            return;
        }
        this.appFriend.clear();
        this.appFriend.addAll(appFriend);
    }

    /**
     * A null list keeps the current contacts, while an empty list clears them.
     */
    public void updatePhoneContacts(List<FriendEntity> phoneContact){
        if (phoneContact == null){
            return;
        }
        this.phoneContact.clear();
        this.phoneContact.addAll(phoneContact);
    }

    @Override
    public int getItemViewType(int position) {
        // With 0 friends, position 0 is the tip row and every later position is a phone contact.
        if (position < appFriend.size()){
            return TYPE_FRIEND;
        }else if (position == appFriend.size()){
            return TYPE_PHONE_CONTACT_TIP;
        }else {
            return TYPE_PHONE_CONTACT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FRIEND){
            View view = layoutInflater.inflate(R.layout.im_contanctfriend_item, parent, false);
            return new HolderAppFriend(view);
        }else if (viewType == TYPE_PHONE_CONTACT_TIP){
            View view = layoutInflater.inflate(R.layout.item_phone_contact_tip, parent, false);
            return new HolderPhoneContactTip(view);
        }else if (viewType == TYPE_PHONE_CONTACT){
            View view = layoutInflater.inflate(R.layout.im_phonefriend_item, parent, false);
            return new HolderPhoneContact(view);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_PHONE_CONTACT){
            // Subtracts the friend rows and the one tip row. With 2 friends, position 5 maps to
            // phoneContact index 2.
            int relativePosition = position - appFriend.size() - 1;
            FriendEntity friendEntity = phoneContact.get(relativePosition);
            HolderPhoneContact holderPhoneContact = (HolderPhoneContact) holder;
            // A selected contact shows the invite-success icon, and any other shows the plain
            // invite icon.
            if (friendEntity.isSelected()){
                holderPhoneContact.ivInvite.setImageResource(R.mipmap.im_icon_invite_success);
            }else {
                holderPhoneContact.ivInvite.setImageResource(R.mipmap.im_icon_invite);
            }
            // An empty or null contact name falls back to the phone number.
            if (friendEntity.getPhoneUserName() != null && !friendEntity.getPhoneUserName().isEmpty()){
                holderPhoneContact.tvName.setText(friendEntity.getPhoneUserName());
            }else {
                holderPhoneContact.tvName.setText(friendEntity.getPhoneNumber());
            }
            holderPhoneContact.ivInvite.setOnClickListener((view)->{
                if (callback != null){
                    // The position is read at click time, so it reflects moves since binding.
                    // friendEntity is the object captured at bind time.
                    callback.onLocalContactInviteClick(holder.getBindingAdapterPosition(), friendEntity);
                }
            });
        }else if (itemViewType == TYPE_FRIEND){
            HolderAppFriend holderAppFriend = (HolderAppFriend) holder;
            // Friend rows come first, so the adapter position is already the index into appFriend.
            RelationUserEntity relationUserEntity = appFriend.get(position);
            // The real-name line comes only from the map, keyed by the other user's mobile. A
            // missing user or entry shows empty text, which also clears text left by a recycled
            // row.
            String realName = relationUserEntity.getOtherUser() == null ? null
                    : mapRealName.get(relationUserEntity.getOtherUser().getMobile());
            if (!TextUtils.isEmpty(realName)){
                holderAppFriend.tvContanctUsername.setText(realName);
            }else {
                holderAppFriend.tvContanctUsername.setText("");
            }
            // The photo listener is set before the early return below, so it is replaced even when
            // otherUser is null. It checks the user again at click time.
            holderAppFriend.rIvUserphoto.setOnClickListener((view)->{
                ImUserEntity otherUser = relationUserEntity.getOtherUser();
                if (otherUser == null || otherUser.getId() == null){
                    return;
                }
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(otherUser.getId()),null);
            });
            ImUserEntity otherUser = relationUserEntity.getOtherUser();
            if (otherUser == null){
                // With no other user, binding stops here, and this call does not set the avatar,
                // name or button.
                return;
            }
            holderAppFriend.rIvUserphoto.displayAvatar(UrlUtils.fixPhotoUrl(otherUser.getAvatar()));
            // A null name leaves this view's text unchanged.
            if (otherUser.getName() != null){
                holderAppFriend.tvName.setText(otherUser.getName());
            }
            // A followed user gets a white Hi button that opens a chat. Anyone else gets a Follow
            // button that reports the tap to the callback.
            if (otherUser.isFollow()){
                holderAppFriend.tvFollowBtn.setText("Hi");
                holderAppFriend.tvFollowBtn.setTextColor(ColorUtils.getColor(R.color.white));
                holderAppFriend.tvFollowBtn.setBackgroundResource(R.drawable.im_corners_radius_hi_4dp);
                holderAppFriend.tvFollowBtn.setOnClickListener((view)->{
                    ImChatActivity.actionStartSingleChat(context, relationUserEntity.getOtherUser());
                });

            }else {
                holderAppFriend.tvFollowBtn.setText("Follow");
                holderAppFriend.tvFollowBtn.setTextColor(ColorUtils.getColor(R.color.color_ffff7385));
                holderAppFriend.tvFollowBtn.setBackgroundResource(R.drawable.im_corners_radius_follow_4dp);
                holderAppFriend.tvFollowBtn.setOnClickListener((view)->{
                    if (callback != null){
                        callback.onFriendFollowClick(holder.getBindingAdapterPosition(), relationUserEntity);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the tip row, which is always counted, so the count is at least 1 even when
        // both lists are empty.
        return appFriend.size() + phoneContact.size() + 1;
    }

    static class HolderAppFriend extends RecyclerView.ViewHolder {
        PendantAvatarWrapperLayout rIvUserphoto;
        TextView tvContanctUsername;
        TextView tvName;
        TextView tvFollowBtn;
        public HolderAppFriend(@NonNull View itemView) {
            super(itemView);
            rIvUserphoto = itemView.findViewById(R.id.im_contanct_userphoto);
            tvContanctUsername = itemView.findViewById(R.id.im_contanct_username);
            tvName = itemView.findViewById(R.id.im_contanct_nicheng);
            tvFollowBtn = itemView.findViewById(R.id.im_contanct_follow);
        }
    }

    /**
     * The tip row binds no data, and its content comes from its layout alone.
     */
    static class HolderPhoneContactTip extends RecyclerView.ViewHolder {

        public HolderPhoneContactTip(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class HolderPhoneContact extends RecyclerView.ViewHolder {
        ImageView ivInvite;
        TextView tvName;
        public HolderPhoneContact(@NonNull View itemView) {
            super(itemView);
            ivInvite = itemView.findViewById(R.id.ivInvite);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Implemented by the host screen. Each method receives the row position read at click time and
     * the item captured at bind time.
     */
    public interface Callback {
        void onFriendFollowClick(int position, RelationUserEntity relationUserEntity);

        void onLocalContactInviteClick(int position, FriendEntity friendEntity);
    }
}
