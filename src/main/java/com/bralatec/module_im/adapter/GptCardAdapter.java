/*
 * Binds the membership cards with their name, paid and original price, and summary. The card at
 * selectedPosition is marked as selected, and price drops the decimals of whole values.
 */
package com.bralatec.module_im.adapter;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.gpt.GptVipCardEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

/**
 * The GPT membership cards to choose from; the chosen one is marked.
 */
public class GptCardAdapter extends BaseQuickAdapter<GptVipCardEntity, BaseViewHolder> {

    /**
     * Set by the host and starting at 0, so the first card is marked until it changes. Rows only
     * show a new choice once they are bound again.
     */
    public int selectedPosition;

    public GptCardAdapter() {
        super(R.layout.im_item_gpt_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GptVipCardEntity card) {
        holder.setText(R.id.tv_gpt_card_name, card.getName())
                .setText(R.id.tv_gpt_card_price, getContext().getString(R.string.im_gpt_price, price(card.getPricePaid())))
                .setText(R.id.tv_gpt_card_original_price, getContext().getString(R.string.im_gpt_original_price, price(card.getOriginalPrice())))
                .setText(R.id.tv_gpt_card_summary, card.getSummary());
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }

    /** 28.0 as "28", 28.5 as "28.5". */
    public static String price(float value) {
        // The cast to long drops the fraction, so the two are equal only for whole values.
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
