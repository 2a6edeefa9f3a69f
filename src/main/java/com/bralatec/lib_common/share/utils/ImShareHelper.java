package com.bralatec.lib_common.share.utils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.utils.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a shared object to a friend (chat type 100) or a group (101) as a card message: the event
 * names the card kind, the params and the attribute of the card's key carry the object as JSON;
 * the send's result is shown.
 */
public class ImShareHelper extends BaseShareHelper {

    public static final int CHAT_TYPE_FRIEND = 100;
    public static final int CHAT_TYPE_GROUP = 101;

    public interface ShareCallback {
        void onSuccess(String subject, String shareDataId);
    }

    public ImShareHelper(Fragment fragment) {
        super(fragment);
    }

    public void shareContentViaIm(Object data, int chatType, String targetImId, ShareCallback callback) {
        Tuple2<String, String> subject = resolveSubject(data);
        String[] card = subject == null ? null : cardOf(subject.first);
        if (card == null) {
            ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_failed));
            return;
        }
        // a feed item's snippet card carries the snippet itself, as the snippet row reads it
        Object shared = !"SNIPPET".equals(subject.first) ? data
                : data instanceof CommonMomentWrapperEntity ? ((CommonMomentWrapperEntity) data).getSnippet()
                : data instanceof DynamicWrapperEntity ? ((DynamicWrapperEntity) data).getSnippet() : data;
        String json = GsonUtils.toJson(shared);
        Map<String, String> params = new HashMap<>();
        params.put(card[1], json);
        EMCustomMessageBody body = new EMCustomMessageBody(card[0]);
        body.setParams(params);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.addBody(body);
        message.setTo(targetImId);
        message.setChatType(chatType == CHAT_TYPE_GROUP ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        // the chat rows read the card's object from the message attribute of its key
        message.setAttribute(card[1], json);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                ThreadUtils.runOnUiThread(() -> {
                    ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_success));
                    if (callback != null) {
                        callback.onSuccess(subject.first, subject.second);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                ThreadUtils.runOnUiThread(() -> ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_failed)));
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * {event, param key} of the card message for a subject, as the chat rows read them.
     */
    private static String[] cardOf(String subject) {
        switch (subject) {
            case "USER":
                return new String[]{"DT:profileMsg", "userProfile"};
            case "GROUP":
                return new String[]{"DT:groupProfileMsg", "groupProfile"};
            case "MOMENT":
                return new String[]{"DT:momentMsg", "moment"};
            case "SNIPPET":
                return new String[]{"DT:snippetMsg", "snippet"};
            case "COURSE":
                return new String[]{"DT:courseMsg", "course"};
            case "TEACHER":
                return new String[]{"DT:teacherMsg", "teacher"};
            case "CHATMATE":
                return new String[]{"DT:chatMateTeacherProfileMsg", "chatMateTeacherProfile"};
            case "WORD_TASK":
                return new String[]{"DT:wordTaskMsg", "wordTask"};
            default:
                return null;
        }
    }
}
