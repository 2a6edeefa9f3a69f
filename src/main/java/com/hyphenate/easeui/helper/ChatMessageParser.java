package com.hyphenate.easeui.helper;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.Map;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Reads the object a card message carries as JSON: from the message attribute under the key, or
 * else from the custom body's param of that key.
 */
public class ChatMessageParser {

    /**
     * Null when the message is not a custom message of the event or carries no such object. A
     * message that is not custom, or a non-text attribute, throws.
     */
    public static <T> T parseMessageObject(EMMessage message, String event, String key, Class<T> type) {
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        if (!event.equals(body.event())) {
            return null;
        }
        String json = (String) message.ext().get(key);
        if (json == null) {
            Map<String, String> params = body.getParams();
            json = params == null ? null : params.get(key);
        }
        return json == null ? null : GsonUtil.fromJson(json, type);
    }
}
