/*
 * Renders a chat row for a custom group-profile message. It inflates a sent or received layout
 * according to showSenderStyle, then finds an avatar grid and a name view. onSetUpView then
 * decodes the group JSON from the message extension and fills those views. Binding relies on
 * onFindViewById having run before onSetUpView, and either view may be missing from a layout,
 * which is why both are null-checked.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.widget.NinePatchAvatarView;

import java.util.List;

public class ChatRowChatGroupCard extends EaseChatRow {

    /**
     * Holds the group decoded for this row; every matching setup overwrites it.
     */
    private ChatGroupEntity chatGroupEntity;
    private TextView mChatGroupNameTextView;
    private NinePatchAvatarView mNinePatchAvatarView;


    public ChatRowChatGroupCard(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderStyle ?
                R.layout.ease_row_sent_group_card : R.layout.ease_row_received_group_card, this);
    }

    @Override
    protected void onFindViewById() {
        mNinePatchAvatarView = (NinePatchAvatarView) findViewById(R.id.mNinePatchAvatarView);
        mChatGroupNameTextView = (TextView) findViewById(R.id.groud_name);
    }

    @Override
    protected void onSetUpView() {
        // Any failure while decoding ends in the catch and shows a centered toast instead of
        // escaping the row. That includes a "groupProfile" value that is not a String and fails
        // the cast.
        try {
            //解析数据
            if (message.getType() == EMMessage.Type.CUSTOM
                    && "DT:groupProfileMsg".equals(((EMCustomMessageBody) message.getBody()).event())) {
                String groupEntityJson = (String) message.ext().get("groupProfile");
                if(groupEntityJson!=null) {
                    chatGroupEntity = GsonUtils.fromJson(groupEntityJson, ChatGroupEntity.class);
                    if (chatGroupEntity != null) {
                        if(mNinePatchAvatarView != null)
                            mNinePatchAvatarView.populateGroupAvatars((List) chatGroupEntity.getMembers());
                        if (mChatGroupNameTextView != null)
                            mChatGroupNameTextView.setText(chatGroupEntity.getName());
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showCenter("数据异常");
        }
    }

}
