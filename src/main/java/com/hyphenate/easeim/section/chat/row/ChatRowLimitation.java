/*
 * Shows a fixed two-part notice row built as one span string. The first segment is a lighter gray
 * (0xff999999) and the second a darker gray (0xff666666).
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatRowLimitation extends EaseChatRow {

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.im_row_limitation, this);
    }

    public ChatRowLimitation(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onSetUpView() {

        // The text view is looked up here, because onFindViewById stays empty, and the span is
        // rebuilt on every setup.
        SpanUtils.with((TextView) findViewById(R.id.text_content))
                .append("由于对方没有关注你，在收到回复前你")
                .setForegroundColor(0xff999999)
                .append("只能发送3条消息")
                .setForegroundColor(0xff666666)
                .create();

    }

    @Override
    public void onHolderViewRecycled() {
        super.onHolderViewRecycled();
    }

    @Override
    protected void onFindViewById() {

    }


}
