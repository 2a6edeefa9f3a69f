/*
 * Binds phone-contact entries to rows with a name and an invite icon. The icon's id is registered
 * as a child-click view, so its taps reach the host's child-click listener rather than the row
 * click. The icon shows the success image when the entry is selected.
 */
package com.bralatec.module_im.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.bralatec.lib_base.bean.friend.FriendEntity;
import com.bralatec.lib_base.logger.LogUtils;

import java.util.List;

public class PhoneFriendAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {


    public PhoneFriendAdapter(int layoutResId, List<FriendEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.ivInvite);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendEntity bean) {
        LogUtils.debug("convert");
        getData();
        LogUtils.debug(getData().size());
        if (bean.isSelected()) {
            baseViewHolder.setImageResource(R.id.ivInvite, R.mipmap.im_icon_invite_success);
        } else {
            baseViewHolder.setImageResource(R.id.ivInvite, R.mipmap.im_icon_invite);
        }

        // A null or empty contact name falls back to the phone number.
        if (bean.getPhoneUserName() == null || bean.getPhoneUserName().isEmpty()) {
            baseViewHolder.setText(R.id.tvName, bean.getPhoneNumber());
        } else {
            baseViewHolder.setText(R.id.tvName, bean.getPhoneUserName());
        }

    }

}
