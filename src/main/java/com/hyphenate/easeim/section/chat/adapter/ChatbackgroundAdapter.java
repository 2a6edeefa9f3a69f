/*
 * Each bound row loads its option's background image with rounded corners and toggles the picked
 * marker by comparing the row's position to currentPos.
 */
package com.hyphenate.easeim.section.chat.adapter;

import android.widget.ImageView;

import com.bralatec.lib_base.bean.im.ChatGroupBackgroundOptionResponseEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.utils.GlideLoadImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

/**
 * The chat background options; the one at currentPos is marked as picked.
 */
public class ChatbackgroundAdapter extends BaseQuickAdapter<ChatGroupBackgroundOptionResponseEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked; setting it does not refresh rows, only later binds
     * read it.
     */
    public int currentPos = 0;

    public ChatbackgroundAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatGroupBackgroundOptionResponseEntity item) {
        ImageView image = holder.getView(R.id.iv_background);
        // The address from getBackground passes through UrlUtils before loading, drawn with an 8.0
        // corner radius.
        GlideLoadImageUtil.loadRoundImage(getContext(), UrlUtils.fixPhotoUrl(item.getBackground()), image, 8.0F);
        holder.setVisible(R.id.iv_selected, holder.getAdapterPosition() == currentPos);
    }
}
