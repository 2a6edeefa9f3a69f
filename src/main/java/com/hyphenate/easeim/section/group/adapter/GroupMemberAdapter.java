/*
 * Binds group member entries into hxim_group_member_item rows that show a pendant-capable avatar
 * and a name, and makes the avatar open that member's user center screen. The constructor passes
 * no list, so data must be supplied after construction.
 */
package com.hyphenate.easeim.section.group.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

public class GroupMemberAdapter extends BaseQuickAdapter<ImGroupUserEntity, BaseViewHolder> {

    public GroupMemberAdapter() {
        super(R.layout.hxim_group_member_item);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Only forwards to the base recycle handling.
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImGroupUserEntity chatGroupUserDTO) {
        PendantAvatarWrapperLayout imdAvatarIv = (PendantAvatarWrapperLayout) baseViewHolder.getView(R.id.avatar);
        TextView imdTvName = (TextView) baseViewHolder.getView(R.id.name);
        // The avatar URL passes through UrlUtils.fixPhotoUrl before it is displayed.
        imdAvatarIv.displayAvatar(UrlUtils.fixPhotoUrl(chatGroupUserDTO.getAvatar()));
        imdTvName.setText(chatGroupUserDTO.getName());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the member it currently shows.
        imdAvatarIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void onRealClick(View v) {
                // Navigates by the numeric id from getUserIdLong, passing null as the first and
                // third arguments.
                RouterUserCenter.navigateUserCenterScreen(null, chatGroupUserDTO.getUserIdLong(), null);
            }
        });
    }

}
