/*
 * Colours each city's leading characters when they equal the current input text, which is read at
 * bind time from a field the host sets.
 */
package com.bralatec.module_chatmate.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

/**
 * Cities matching the typed text, with the typed prefix coloured.
 */
public class ChatmateFindMateSearchCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String inputText = "";

    public ChatmateFindMateSearchCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setInputText(String inputText) {
        // Null is kept as empty, which colours nothing. Rows redraw only on their next bind, so
        // set this before replacing the list.
        this.inputText = inputText == null ? "" : inputText;
    }

    @Override
    protected void convert(BaseViewHolder holder, String city) {
        SpannableString text = new SpannableString(city);
        // The prefix test is case-sensitive. For example, input Sh over Shanghai colours its first
        // two characters, and Beijing stays plain.
        if (!inputText.isEmpty() && city.startsWith(inputText)) {
            text.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.chatmate_city_match)), 0,
                    inputText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.chatmateTvCityName, text);
    }
}
