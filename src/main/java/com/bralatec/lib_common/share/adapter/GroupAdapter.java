/*
 * Binds chat groups to share rows with the group name, a grid of member avatars and an invite
 * icon. Selection state is read from each ChatGroupEntity's own flag rather than kept in the
 * adapter, so changing it and refreshing the row is up to the caller.
 */
package com.bralatec.lib_common.share.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.widget.NinePatchAvatarView;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<ChatGroupEntity, BaseViewHolder> {

    /**
     * The caller picks the row layout, which must contain ivInvite, tvName and
     * ninePatchAvatarView.
     */
    public GroupAdapter(int layoutResId, List<ChatGroupEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.ivInvite);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChatGroupEntity bean) {
        // Both branches set the icon, so a recycled row never shows the previous group's state.
        if (bean.isSelected()){
            baseViewHolder.setImageResource(R.id.ivInvite, R.mipmap.share_icon_invite_success);
        }else {
            baseViewHolder.setImageResource(R.id.ivInvite, R.mipmap.share_icon_invite);
        }
        baseViewHolder.setText(R.id.tvName, bean.getName());
        NinePatchAvatarView ninePatchAvatarView = baseViewHolder.getView(R.id.ninePatchAvatarView);
        List members = bean.getMembers();
        // When members is null, the avatar grid is hidden for this row.
        ninePatchAvatarView.setVisibility(members != null ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the grid's space in the row, so names stay aligned
        // across rows.
        if (members!=null){
            ninePatchAvatarView.populateGroupAvatars(members);
        }
    }
}
