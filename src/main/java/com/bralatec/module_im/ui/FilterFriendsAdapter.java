/*
 * Shows search results as contact rows with a check mark, reusing the row holder of
 * AllFriendsAdapterV2. The picked state lives in the ChatGroupCreatorChannelHelper singleton, not
 * in this adapter. Each row reads that state when it is bound and writes it on each tap, so picks
 * survive a new set of search results.
 */
package com.bralatec.module_im.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.module_im.adapter.AllFriendsAdapterV2;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.vm.ChatGroupCreatorChannelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results while picking group members: one row a user, tapping toggles the pick.
 */
public class FilterFriendsAdapter extends RecyclerView.Adapter<AllFriendsAdapterV2.HolderUserItem> {
    private final Context mContext;
    /**
     * Filled by updateList, which copies the caller's elements into this list, so later changes to
     * the caller's list are not seen.
     */
    private final List<RelationUserEntity> mList = new ArrayList<>();

    public FilterFriendsAdapter(Context context) {
        mContext = context;
    }

    public void updateList(List<RelationUserEntity> list) {
        mList.clear();
        mList.addAll(list);
        // The whole list is redrawn, since new results may share no rows with the old ones.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AllFriendsAdapterV2.HolderUserItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllFriendsAdapterV2.HolderUserItem(LayoutInflater.from(mContext).inflate(R.layout.im_contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllFriendsAdapterV2.HolderUserItem holder, int position) {
        ImUserEntity user = mList.get(position).getOtherUser();
        holder.ivUserAvatar.displayAvatar(user.getAvatar());
        holder.tvUsername.setText(user.getName());
        // The shared row layout has a greeting area and a radio button. Here the greeting is
        // hidden, and the radio button is shown but not clickable, so only a tap on the whole row
        // toggles it.
        holder.hiLayout.setVisibility(View.GONE);
        holder.radiobutton.setVisibility(View.VISIBLE);
        holder.radiobutton.setClickable(false);
        holder.radiobutton.setChecked(ChatGroupCreatorChannelHelper.getInstance().isUserSelected(user.getId()));
        // The last row hides its divider with INVISIBLE, so the view keeps its space and the row
        // height does not change.
        holder.imTvBottomDivider.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.itemLayout.setOnClickListener(v -> {
            // The new state is the opposite of what the button shows now. It is written both to
            // the view and to the helper, together with the user's avatar.
            boolean selected = !holder.radiobutton.isChecked();
            holder.radiobutton.setChecked(selected);
            ChatGroupCreatorChannelHelper.getInstance().setSelectedUser(selected, user.getId(), user.getAvatar());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
