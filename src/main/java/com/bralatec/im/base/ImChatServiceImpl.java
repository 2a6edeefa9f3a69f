/*
 * Sends chat messages and opens or joins chat screens through the Hyphenate SDK, as the
 * implementation of ImChatService. Each send method builds an EMMessage, maps the integer chat
 * type through convertChatType, sets the group-ack flag and then hands the message to
 * ImChannelHelper.sendMessage. The plain navigation calls go straight to static
 * ImChatHelperInternal methods. Each navigateOrJoin overload instead creates its own
 * ImChatHelperInternal bound to the given fragment or activity and starts the join-or-navigate
 * request. It then returns a RequestSubscriber whose clear() is forwarded to that helper, so the
 * caller owns the request's cleanup.
 */
package com.bralatec.im.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImChatServiceImpl implements ImChatService {

    // 2 = group chat, 3 = chat room, anything else = single chat
    public static  EMMessage.ChatType convertChatType(int chatType) {
        // Static, so code outside the service can map the same integer codes to SDK chat types
        // without an instance.
        return chatType == CHAT_TYPE_GROUP ? EMMessage.ChatType.GroupChat : (chatType == CHAT_TYPE_CHATROOM ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
    }

    /**
     * Builds an outgoing CUSTOM message whose body carries the event name and string params; the
     * recipient and chat type are set here, so the caller only adds the ack flag before sending.
     */
    private EMMessage createCustomMessage(String event, Map<String, String> params, String toChatUsername, EMMessage.ChatType chatType) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        body.setParams(params);
        message.addBody(body);
        message.setTo(toChatUsername);
        message.setChatType(chatType);
        return message;
    }

    /**
     * Builds a text message and copies the attributes onto it, choosing the setAttribute overload
     * by each value's runtime type; a null map gives a plain text message.
     */
    private EMMessage createExtendedTextMessage(String content, String toChatUsername, Map<String, Object> attributes, EMMessage.ChatType chatType) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setChatType(chatType);
        if (attributes != null) {
            Iterator<String> iterator = attributes.keySet().iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                Object object = attributes.get(key);
                // Boxed values pick their overload here: {"level": 3} is an Integer and goes to
                // the int overload, {"ts": 3L} is a Long and goes to the long overload; a null
                // value, a Boolean or any other type matches no branch and is not copied.
                if (object instanceof Long) {
                    message.setAttribute(key, (Long)object);
                } else if (object instanceof String) {
                    message.setAttribute(key, (String)object);
                } else if (object instanceof Integer) {
                    message.setAttribute(key, (Integer)object);
                } else if (object instanceof JSONObject) {
                    message.setAttribute(key, (JSONObject)object);
                } else if (object instanceof JSONArray) {
                    message.setAttribute(key, (JSONArray)object);
                }
            }
        }

        return message;
    }

    @Override
    public void sendTextMessage(String message, String toChatUsername, int chatType, boolean isNeedGroupAck) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(message, toChatUsername);
        emMessage.setIsNeedGroupAck(isNeedGroupAck);
        emMessage.setChatType(convertChatType(chatType));
        emMessage.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

        ImChannelHelper.sendMessage(emMessage);
    }

    @Override
    public void sendCustomMessage(String event, Map<String, String> params, String toChatUsername, int chatType, boolean isNeedGroupAck) {
         // The ack flag is set on the finished message before it reaches the channel helper, since
         // the message is sent as it stands at that call.
         EMMessage emMessage = createCustomMessage(event, params, toChatUsername, convertChatType(chatType));
         emMessage.setIsNeedGroupAck(isNeedGroupAck);
         ImChannelHelper.sendMessage(emMessage);
    }

    @Override
    public void sendExtendedTextMessage(String message, Map<String, Object> attributes, String toChatUsername, int chatType, boolean isNeedGroupAck) {
        // The attributes are applied while the message is built, so they are already on it when it
        // is sent.
        EMMessage emMessage = createExtendedTextMessage(message, toChatUsername, attributes, convertChatType(chatType));
        emMessage.setIsNeedGroupAck(isNeedGroupAck);
        ImChannelHelper.sendMessage(emMessage);
    }

    @Override
    public void navigateImSingleChatScreen(Context context, String conversationId, ImUserEntity otherSide, String greeting) {
        ImChatHelperInternal.navigateImSingleChatScreen(context, conversationId, otherSide, greeting);
    }

    @Override
    public void navigateImGroupChatScreen(Context context, String conversationId, BaseChatGroupEntity chatObj) {
        ImChatHelperInternal.navigateImGroupChatScreen(context, conversationId, chatObj);
    }

    @Override
    public RequestSubscriber navigateOrJoinImGroupChatScreen(Fragment host, String conversationId, String toChatUsername, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> listener) {
        // Every call gets its own helper, so two concurrent requests don't share state.
        ImChatHelperInternal chatHelper = new ImChatHelperInternal(host, true);
        chatHelper.joinOrNavigateImGroupPage(true, conversationId, toChatUsername, listener);
        // The helper created here is reachable only through this returned object, so it is the
        // caller's only handle for ending this request.
        return  new RequestSubscriber() {
            @Override
            public void clear() {
                chatHelper.clear();
            }
        };
    }

    @Override
    public RequestSubscriber navigateOrJoinImGroupChatScreen(AppCompatActivity host, String conversationId, String toChatUsername, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> listener) {
        ImChatHelperInternal chatHelper = new ImChatHelperInternal(host, true);
        chatHelper.joinOrNavigateImGroupPage(true, conversationId, toChatUsername, listener);
        return  new RequestSubscriber() {
            @Override
            public void clear() {
                chatHelper.clear();
            }
        };
    }

    /**
     * These overloads pass the group entity to the helper in place of a conversation id and
     * username.
     */
    @Override
    public RequestSubscriber navigateOrJoinImGroupChatScreen(Fragment host, BaseChatGroupEntity chatGroup, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> listener) {
        ImChatHelperInternal chatHelper = new ImChatHelperInternal(host, true);
        chatHelper.joinOrNavigateImGroupPage(true, chatGroup, listener);
        return  new RequestSubscriber() {
            @Override
            public void clear() {
                chatHelper.clear();
            }
        };
    }

    @Override
    public RequestSubscriber navigateOrJoinImGroupChatScreen(AppCompatActivity host, BaseChatGroupEntity chatGroup, Observer<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> listener) {
        ImChatHelperInternal chatHelper = new ImChatHelperInternal(host, true);
        chatHelper.joinOrNavigateImGroupPage(true, chatGroup, listener);
        return  new RequestSubscriber() {
            @Override
            public void clear() {
                chatHelper.clear();
            }
        };
    }
}
