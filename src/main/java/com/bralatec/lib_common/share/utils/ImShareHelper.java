package com.bralatec.lib_common.share.utils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a shared object to a friend (chat type 100) or a group (101) as a card message: the event
 * names the card kind and the params carry the object as JSON.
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
        Map<String, String> params = new HashMap<>();
        params.put(card[1], GsonUtils.toJson(data));
        ImChatService.getInstance().sendCustomMessage(card[0], params, targetImId,
                chatType == CHAT_TYPE_GROUP ? ImChatService.CHAT_TYPE_GROUP : ImChatService.CHAT_TYPE_SINGLE, false);
        ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_success));
        if (callback != null) {
            callback.onSuccess(subject.first, subject.second);
        }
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
