/*
 * Adapts a list of BaseImUser into item_group_at_member rows, showing each user's avatar through
 * BaseGlideRequestHelper and their nickname in imTvNickname.
 */
package com.hyphenate.easeim.section.group.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_base.interf.BaseImUser;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;

import java.util.List;

public class GroupAtMemberAdapter extends BaseQuickAdapter<BaseImUser, BaseViewHolder> {

    public GroupAtMemberAdapter(List<BaseImUser> data) {
        // The list passed in becomes the adapter's data, so rows follow its order.
        super(R.layout.item_group_at_member, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseImUser item) {
        RImageView rImageView = holder.getView(R.id.imIvAvatar);
        // The third argument, 2, is passed to showAvatar unchanged for every row.
        BaseGlideRequestHelper.showAvatar(rImageView, item.getBaseAvatar(),2);
        holder.setText(R.id.imTvNickname, item.getBaseNickname());
    }

}
