package com.hyphenate.easeui.helper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple3;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * IM events between screens (messages sent, group membership, announcements, mute state), through
 * the event bus.
 */
public class ImEventBusHelperInternal {
    private static final ImEventBusHelperInternal INSTANCE = new ImEventBusHelperInternal();

    private static final String EVENT_MESSAGE_SENT = "im_message_sent";
    private static final String EVENT_GROUP_VIDEO_CALL_FINISHED = "im_group_video_call_finished";
    private static final String EVENT_GROUP_ANNOUNCEMENT = "im_group_announcement_updated_or_read";
    private static final String EVENT_GROUP_ADMIN_CHANGED = "im_group_or_room_admin_changed";
    private static final String EVENT_ME_MUTED = "im_me_muted_or_cancelled";
    private static final String EVENT_USER_QUIT_GROUP = "im_user_quit_group";
    private static final String EVENT_USER_LEAVE_GROUP = "im_user_leave_group";
    private static final String EVENT_USER_KICKED_FROM_GROUP = "im_user_kicked_from_group";
    private static final String EVENT_USER_JOIN_GROUP = "im_user_join_group";
    private static final String EVENT_GROUP_UPDATED = "im_group_updated";
    private static final String EVENT_ME_REMOVED_FROM_GROUP = "im_me_removed_from_group";
    private static final String EVENT_CONVERSATION_TOP_CHANGED = "im_conversation_top_changed";
    private static final String EVENT_WELCOME_MEMBER_CLICK = "im_welcome_member_click";
    private static final String EVENT_MESSAGE_REEDIT_CLICK = "im_message_reedit_click";
    private static final String EVENT_BUBBLE_CLICK = "im_bubble_click";

    /** The forever observer added last for each group id (finished video calls) and message id (bubble taps). */
    private static final Map<String, Observer<String>> VIDEO_CALL_FINISH_OBSERVERS = new HashMap<>();
    private static final Map<String, Observer<String>> BUBBLE_CLICK_OBSERVERS = new HashMap<>();

    public static ImEventBusHelperInternal getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> channel(String key) {
        return (Observable<T>) LiveEventBus.get(key);
    }

    /** The IM id a message was just sent to. */
    public static Observable<String> getMessageSentEventObservable() {
        return channel(EVENT_MESSAGE_SENT);
    }

    /** The observer gets the group's finished video calls until the same group id registers again. */
    public static void getImSendGroupVideoCallFinishMsg(String groupId, Observer<Object> observer) {
        Observer<String> forever = id -> {
            if (groupId != null && groupId.equals(id)) {
                observer.onChanged(id);
            }
        };
        Observer<String> earlier = VIDEO_CALL_FINISH_OBSERVERS.put(groupId, forever);
        if (earlier != null) {
            ImEventBusHelperInternal.<String>channel(EVENT_GROUP_VIDEO_CALL_FINISHED).removeObserver(earlier);
        }
        ImEventBusHelperInternal.<String>channel(EVENT_GROUP_VIDEO_CALL_FINISHED).observeForever(forever);
    }

    /** The IM group id whose announcement changed or was read. */
    public static Observable<String> getGroupAnnouncementUpdatedOrReadObservable() {
        return channel(EVENT_GROUP_ANNOUNCEMENT);
    }

    /** (group or room id, IM id of the user, new role). */
    public static void observeGroupOrRoomAdminChanged(LifecycleOwner owner, ObserverImpl<Tuple3<String, String, String>> observer) {
        ImEventBusHelperInternal.<Tuple3<String, String, String>>channel(EVENT_GROUP_ADMIN_CHANGED).observe(owner, observer);
    }

    /** (IM group id, whether the current user is muted), for the chat input. */
    public void notifyMeBeMuteOrCancelForUi(String groupId, boolean muted) {
        ImEventBusHelperInternal.<Tuple2<String, Boolean>>channel(EVENT_ME_MUTED).post(new Tuple2<>(groupId, muted));
    }

    /** The IM group id the current user left. */
    public Observable<String> getUserQuitChatGroup() {
        return channel(EVENT_USER_QUIT_GROUP);
    }

    /** The conversation id whose pin changed. */
    public static Observable<String> getConversationTopChangedObservable() {
        return channel(EVENT_CONVERSATION_TOP_CHANGED);
    }

    /** The IM group id the group owner removed the current user from. */
    public static Observable<String> getMeRemovedFromChatGroupObservable() {
        return channel(EVENT_ME_REMOVED_FROM_GROUP);
    }

    public static Observable<Tuple2<String, ChatGroupEntity>> getUserLeaveChatGroupObservable() {
        return channel(EVENT_USER_LEAVE_GROUP);
    }

    public static Observable<Tuple2<String, ChatGroupEntity>> getIKikUserFromGroupObservable() {
        return channel(EVENT_USER_KICKED_FROM_GROUP);
    }

    public static Observable<Tuple3<String, ChatGroupEntity, ImUserEntity>> getUserJoinChatGroupObservable() {
        return channel(EVENT_USER_JOIN_GROUP);
    }

    public Observable<Tuple2<String, ChatGroupEntity>> getUserUpdateChatGroupObservable() {
        return channel(EVENT_GROUP_UPDATED);
    }

    /** The group (by IM group id) was edited: name, notice, background and so on. */
    public void notifyUserUpdateChatGroup(String imGroupId, ChatGroupEntity group) {
        getUserUpdateChatGroupObservable().post(new Tuple2<>(imGroupId, group));
    }

    /** I left the group with this IM group id. */
    public void notifyUserQuitChatGroup(String imGroupId) {
        getUserQuitChatGroup().post(imGroupId);
    }

    public void markAndNotifyChatGroupAnnouncementRead(String groupId) {
        ImGroupCacheHelperV2.markGroupAnnouncementRead(groupId);
        getGroupAnnouncementUpdatedOrReadObservable().post(groupId);
    }

    /**
     * A welcome notice's greet button was tapped: (conversation id, {IM id, user id, name} of the
     * new member).
     */
    public static void notifyWelcomeMemberClick(String conversationId, String targetImId, String targetUserId, String targetName) {
        ImEventBusHelperInternal.<Tuple2<String, String[]>>channel(EVENT_WELCOME_MEMBER_CLICK)
                .post(new Tuple2<>(conversationId, new String[]{targetImId, targetUserId, targetName}));
    }

    public static Observable<Tuple2<String, String[]>> getWelcomeMemberClickObservable() {
        return channel(EVENT_WELCOME_MEMBER_CLICK);
    }

    /**
     * Re-edit of a recalled message was tapped: (conversation id, the recalled text).
     */
    public static void notifyMessageReeditClick(String conversationId, String targetImId, String targetUserId, String targetName, String content) {
        ImEventBusHelperInternal.<Tuple2<String, String>>channel(EVENT_MESSAGE_REEDIT_CLICK).post(new Tuple2<>(conversationId, content));
    }

    public static Observable<Tuple2<String, String>> getMessageReeditClickObservable() {
        return channel(EVENT_MESSAGE_REEDIT_CLICK);
    }

    /** The observer gets the bubble taps of the message until the same message id registers again. */
    public static void getImOnBubbleClick(String msgId, Observer<Object> observer) {
        Observer<String> forever = id -> {
            if (msgId != null && msgId.equals(id)) {
                observer.onChanged(id);
            }
        };
        Observer<String> earlier = BUBBLE_CLICK_OBSERVERS.put(msgId, forever);
        if (earlier != null) {
            ImEventBusHelperInternal.<String>channel(EVENT_BUBBLE_CLICK).removeObserver(earlier);
        }
        ImEventBusHelperInternal.<String>channel(EVENT_BUBBLE_CLICK).observeForever(forever);
    }

    public abstract static class ObserverImpl<T> implements Observer<T> {
    }
}
