/*
 * Binds relation users to friend rows in a share list, showing avatar, name and an invite icon
 * whose image depends on whether the row's other user's id has been recorded as selected.
 * Selection lives only in this adapter as a list of ids, so it follows users rather than
 * positions. addSelected does not refresh any row, so callers must notify the adapter for convert
 * to redraw the icon.
 */
package com.bralatec.lib_common.share.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<RelationUserEntity, BaseViewHolder> {

    /**
     * Ids of invited users, kept free of duplicates by addSelected; contains checks scan the whole
     * list.
     */
    private List<String> selected;

    public FriendAdapter(List<RelationUserEntity> data) {
        super(R.layout.share_adapter_friend, data);
        // Taps on the invite icon reach the adapter's child-click listener, not the item click
        // listener.
        addChildClickViewIds(R.id.ivInvite);
        selected = new ArrayList<>();
    }

    public void addSelected(RelationUserEntity user) {
        // Entries without an other user are ignored, and an id already present is not added a
        // second time.
        if (user.getOtherUser() != null && !selected.contains(user.getOtherUser().getId())) {
            selected.add(user.getOtherUser().getId());
        }
    }

    public void clearSelected() {
        selected.clear();
    }

    /**
     * Entries lacking an other user always count as not selected.
     */
    public boolean isSelected(RelationUserEntity user) {
        if (user.getOtherUser() != null) {
            return selected.contains(user.getOtherUser().id);
        }
        return false;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RelationUserEntity bean) {
        if (isSelected(bean)){
            baseViewHolder.setImageResource(R.id.ivInvite, R.mipmap.share_icon_invite_success);
        }else {
            baseViewHolder.setImageResource(R.id.ivInvite, R.mipmap.share_icon_invite);
        }
        // The avatar URL goes through UrlUtils.fixAvatarUrl only when an other user exists;
        // otherwise Glide is given a null source.
        Glide.with(getContext())
                .load(bean.getOtherUser() != null ? UrlUtils.fixAvatarUrl(bean.getOtherUser().getAvatar()) : null)
                .placeholder(R.drawable.common_default_user_pic)
                .into(((ImageView) baseViewHolder.getView(R.id.ivAvatar)));
        // An empty name is set for entries with no other user, so a recycled row never keeps the
        // previous user's name.
        baseViewHolder.setText(R.id.tvName, bean.getOtherUser() != null ? bean.getOtherUser().getUserName() : "");
    }
}
