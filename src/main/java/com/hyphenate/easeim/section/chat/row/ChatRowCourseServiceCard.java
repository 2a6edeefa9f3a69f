/*
 * Shows a received course customer-service card. Its greeting, WeChat id and phone number arrive
 * as JSON under the "courseCustomerService" param of a custom message body. onSetUpView decodes
 * that JSON through parseServiceEntity and wires the two contact rows. A tap on either row copies
 * the matching value to the clipboard and shows a centered toast.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.bean.user.CustomServiceEntity;
import com.bralatec.lib_base.util.ToastUtil;

import java.util.Map;

import rxhttp.wrapper.utils.GsonUtil;

public class ChatRowCourseServiceCard extends EaseChatRow {

    public ChatRowCourseServiceCard(Context context, boolean isSender) {
        super(context, isSender);
    }

    private LinearLayout imLinPhone;
    private LinearLayout imLinWeixin;
    private TextView imTvMsg;

    private TextView nickNameView;
    private TextView userIdView;
    private ImageView headImageView;

    @Override
    protected void onInflateView() {
        // The same received-style layout is used whichever side sent the message.
        inflater.inflate(R.layout.ease_row_received_course_service_card, this);
    }

    @Override
    protected void onFindViewById() {
        imLinPhone = (LinearLayout) findViewById(R.id.imLinPhone);
        imLinWeixin = (LinearLayout) findViewById(R.id.imLinWeixin);
        imTvMsg = (TextView) findViewById(R.id.imTvMsg);

        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        headImageView = (ImageView) findViewById(R.id.head_Image_view);
    }

    @Override
    protected void onSetUpView() {
        EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = emCustomMessageBody.getParams();
        CustomServiceEntity serviceEntity = parseServiceEntity(params.get("courseCustomerService"));
        // With no usable entity, the greeting is cleared and both click listeners are removed.
        // This way no text or copy action from an earlier bound message stays on these views.
        if (serviceEntity == null) {
            imTvMsg.setText("");
            imLinWeixin.setOnClickListener(null);
            imLinPhone.setOnClickListener(null);
            return;
        }
        imTvMsg.setText(serviceEntity.getGreet());

        // Each lambda captures this call's serviceEntity, so a tap copies the value from the
        // message bound at that time.
        imLinWeixin.setOnClickListener(
                view -> {
                    ClipboardUtils.copyText(serviceEntity.getWechat());
                    ToastUtil.showCenter("复制成功");
                });

        imLinPhone.setOnClickListener(
                view -> {
                    ClipboardUtils.copyText(serviceEntity.getMobile());
                    ToastUtil.showCenter("复制成功");
                });
    }

    /**
     * Turns any RuntimeException from parsing into null, including one raised for a null string.
     * The caller then handles malformed or missing data in a single null branch.
     */
    private static CustomServiceEntity parseServiceEntity(String json) {
        try {
            return GsonUtil.fromJson(json, CustomServiceEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
    }


}
