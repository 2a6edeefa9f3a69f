/*
 * Turns room commands from the instant-messaging layer into typed room messages and delivers them
 * on the main thread. While started, one observer takes JSON command events from the
 * "im_room_cmd_received" bus channel and another takes chat-room-destroyed notices. JSON events
 * are parsed by BaseRoomImMessage.parseImMessage into one subclass per event name; destroyed
 * notices become a close message directly. Each result is posted to the getImMessage live data and
 * then passed to every registered listener. stop() bumps a generation counter and clears the
 * handler queue, so work started before it is dropped.
 */
package com.bralatec.module_video.vm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.event.UnPeekLiveData;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_common.im.CommonImHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SharedChatRoomMessageHandler implements Observer<Object> {

    /**
     * Message code used for handing a parsed message from another thread to mHandler, which
     * ignores any other code.
     */
    static final int WHAT_NOTIFY_MSG = 1000;
    protected static final String TAG = "MessageHandlerHelper";
    /**
     * Every delivered message is posted here before the listeners run, so observers of
     * getImMessage see the same sequence as listeners.
     */
    private UnPeekLiveData<BaseRoomImMessage> mImMessage = new UnPeekLiveData<>();
    /**
     * Generation counter bumped by each stop(); an asynchronous parse only delivers if the counter
     * still equals the value captured when it began. It is volatile because the parse callback may
     * read it off the thread that called stop().
     */
    private volatile int mStopCount;

    public UnPeekLiveData<BaseRoomImMessage> getImMessage() {
        return mImMessage;
    }

    /**
     * Bound to the main looper, so every message it handles runs on the main thread, where
     * listeners are always invoked.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The instanceof check also drops messages whose obj is null, which happens when an
            // off-main-thread parse returns nothing.
            if (msg.what == WHAT_NOTIFY_MSG && msg.obj instanceof BaseRoomImMessage) {
                notifyImMessageReceivedInternal((BaseRoomImMessage) msg.obj);
            }
        }
    };
    /**
     * Created lazily on the first add; until then remove and clear do nothing and notification
     * skips the listener loop. Being a HashSet, a listener added twice is called once, and call
     * order is unspecified.
     */
    private Set<ImMessageListener> mImMessageListeners;
    Observer<Object> mImChatRoomEventObserver;
    Observer<String> mImChatRoomDestroyedObserver;
    /**
     * Receives bus events; only JSONObject payloads are handled, anything else is ignored.
     */
    class ImChatRoomEventObserver implements Observer<Object> {

        @Override
        public void onChanged(Object event) {
            if (event instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) event;
                handleImMessage(jsonObject);
            }
        }
    }

    /**
     * A destroyed notice skips parsing and isInterestedMessage, and is reported as a close message
     * whose force hint is null. A parsed "close" event carries true instead, so null marks the
     * destroyed case.
     */
    class ImChatRoomDestroyedObserver implements Observer<String> {

        @Override
        public void onChanged(String conversationId) {
            RoomCloseOrDestroyMessage closeMessage = new RoomCloseOrDestroyMessage(conversationId, null);

            notifyImMessageReceived(closeMessage);
        }
    }


    public interface ImMessageListener {
        void onMessageReceived(BaseRoomImMessage message);
    }

    public void addImMessageListener(ImMessageListener listener) {
        if (mImMessageListeners == null) {
            mImMessageListeners = new HashSet<>();
        }

        mImMessageListeners.add(listener);
    }

    public void removeImMessageListener(ImMessageListener listener) {
        if (mImMessageListeners == null) {
            return;
        }
        mImMessageListeners.remove(listener);
    }

    public void clearImMessageListeners() {
        if (mImMessageListeners == null) {
            return;
        }
        mImMessageListeners.clear();
    }

    /**
     * Each observer is registered only while its field is null, so calling start() repeatedly does
     * not register it twice.
     */
    void registerChatRoomEvent() {
        if (mImChatRoomEventObserver == null) {
            mImChatRoomEventObserver = new ImChatRoomEventObserver();
            LiveEventBus.get("im_room_cmd_received").observeForever(mImChatRoomEventObserver);
        }

        if (mImChatRoomDestroyedObserver == null) {
            mImChatRoomDestroyedObserver = new ImChatRoomDestroyedObserver();
            CommonImHelper.observeImOnChatRoomDestroyed(mImChatRoomDestroyedObserver);
        }
    }

    /**
     * Fields are reset to null after removal so that a later start() can register fresh observers.
     */
    void unregisterChatRoomEvent() {
        if (mImChatRoomEventObserver != null) {
            LiveEventBus.get("im_room_cmd_received").removeObserver(mImChatRoomEventObserver);
            mImChatRoomEventObserver = null;
        }

        if (mImChatRoomDestroyedObserver != null) {
            CommonImHelper.removeImOnChatRoomDestroyed(mImChatRoomDestroyedObserver);
            mImChatRoomDestroyedObserver = null;
        }
    }

    public void start() {
        registerChatRoomEvent();
    }

    /**
     * Unregistering stops new events. Bumping mStopCount invalidates asynchronous parses already
     * in flight. Clearing the handler drops notifications already queued from other threads.
     * Without any one of these, messages from before stop() could still reach listeners.
     */
    public void stop() {
        unregisterChatRoomEvent();
        mStopCount++;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Same handling as ImChatRoomEventObserver, for callers that register this object itself as
     * the observer.
     */
    @Override
    public void onChanged(Object event) {
        if (event instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) event;
            handleImMessage(jsonObject);
        }
    }

    /**
     * On the main thread, parsing is handed to RxJavas.executeTask and the result comes back
     * through the callback. Off the main thread, parsing runs inline and notifyImMessageReceived
     * queues the result onto mHandler.
     */
    private void handleImMessage(JSONObject jsonObject) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Captured per call: if stop() runs between submission and completion (say captured 2,
            // counter now 3) the result is discarded.
            final int stopCount = mStopCount;
            RxJavas.executeTask(new Callable<BaseRoomImMessage>() {
                @Override
                public BaseRoomImMessage call() throws Exception {
                    return parseImMessageInternal(jsonObject);
                }
            }, new RxJavas.TaskCallback<BaseRoomImMessage>() {
                @Override
                public void onTaskFinished(boolean success, BaseRoomImMessage data, Throwable ex) {
                    // A failed task, an uninteresting or unknown event (null data) and a stale
                    // generation each suppress delivery.
                    if (success && data != null && stopCount == mStopCount) {
                        notifyImMessageReceived(data);
                    }
                }
            }, true);
        } else {
            notifyImMessageReceived(parseImMessageInternal(jsonObject));
        }
    }

    /**
     * Delivers immediately when already on the main thread, otherwise queues a WHAT_NOTIFY_MSG
     * message so listeners still run on the main thread.
     */
    private void notifyImMessageReceived(BaseRoomImMessage message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            notifyImMessageReceivedInternal(message);
        } else {
            Message handlerMessage = new Message();
            handlerMessage.what = WHAT_NOTIFY_MSG;
            handlerMessage.obj = message;

            mHandler.sendMessage(handlerMessage);
        }
    }

    /**
     * The live data is posted first; listeners are then called synchronously in set order.
     */
    private void notifyImMessageReceivedInternal(BaseRoomImMessage message) {
        mImMessage.postValue(message, true);

        if (mImMessageListeners == null) {
            return;
        }

        for (ImMessageListener listener : mImMessageListeners) {
            listener.onMessageReceived(message);
        }
    }

    /**
     * Returns null for events rejected by isInterestedMessage, and parseImMessage also returns
     * null for unknown or malformed events; callers treat null as nothing to deliver.
     */
    private BaseRoomImMessage parseImMessageInternal(JSONObject jsonObject) {
        if (!isInterestedMessage(jsonObject)) {
            return null;
        }

        return BaseRoomImMessage.parseImMessage(jsonObject);
    }

    /**
     * Filter hook that subclasses can override; it runs on whichever thread parses, and by default
     * accepts every event.
     */
    protected boolean isInterestedMessage(JSONObject jsonObject) {
        return true;
    }

    public static Tuple2<String, Integer> extractImMessageConversationIdAndType(JSONObject jsonObject) {
        return BaseRoomImMessage.extractImMessageConversationIdAndType(jsonObject);
    }

    public static int extractMessageType(String eventName) {
        return BaseRoomImMessage.extractMessageType(eventName);
    }

    /**
     * Wire format: the outer object holds "targetId" (the conversation id) and "data", a JSON
     * string whose inner object holds "name" (the event name) plus event-specific fields.
     */
    static public class BaseRoomImMessage {
        /**
         * Types 1 to 3 concern users and the room itself; 11 and up are admin actions. -1 from
         * extractMessageType means an unrecognised name.
         */
        public static final int IM_MESSAGE_TYPE_KICK_OUT_USER = 1;
        public static final int IM_MESSAGE_TYPE_USER_INACTIVE = 2;
        public static final int IM_MESSAGE_TYPE_ROOM_CLOSE = 3;

        public static final int IM_MESSAGE_TYPE_ADMIN_UPDATE = 11;
        public static final int IM_MESSAGE_TYPE_ADMIN_PLAYING_FILM = 12;
        public static final int IM_MESSAGE_TYPE_ADMIN_UPDATE_PLAYLIST = 13;
        public static final int IM_MESSAGE_TYPE_STUDY_ADMIN_TALK_GOOD = 14;
        public static final int IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_GOOD = 15;
        public static final int IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_NOTICE = 16;
        public static final int IM_MESSAGE_TYPE_STUDY_ADMIN_CREATE = 17;
        public static final int IM_MESSAGE_TYPE_STUDY_ADMIN_SYNC_PROCESS = 18;

        static final String KEY_IM_EVENT_NAME = "name";
        static final String KEY_IM_DATA = "data";
        static final String KEY_IM_CONVERSATION_ID = "targetId";
        static final String KEY_IM_ROOM_ID = "roomId";
        static final String KEY_IM_ROOM_ADMIN_ID = "adminUserId";
        static final String KEY_IM_USER_ID = "rongYunId";
        static final String KEY_IM_STUDY_ROOM_GOOD_ID = "goodsId";

        public String eventName;
        /**
         * Both constructors overwrite this default with their argument, which may be null, for
         * example when a destroyed notice carries no id.
         */
        public String conversationId = "";
        public String roomId;

        public int imMessageType;

        @Override
        public String toString() {
            return "BaseRoomImMessage{" +
                    "eventName='" + eventName + '\'' +
                    ", conversationId='" + conversationId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", imMessageType=" + imMessageType +
                    '}';
        }

        public BaseRoomImMessage(int imMessageType, String conversationId) {
            this.imMessageType = imMessageType;
            this.conversationId = conversationId;
        }

        public BaseRoomImMessage(int imMessageType, String eventName, String conversationId) {
            this.imMessageType = imMessageType;
            this.eventName = eventName;
            this.conversationId = conversationId;
        }

        /**
         * Maps an empty room id, which is what optString yields for a missing "roomId", to null.
         */
        public String getRoomId() {
            return TextUtils.isEmpty(roomId) ? null : roomId;
        }

        /**
         * The id is "imId" bound to the room
         */
        public String getRoomImId() {
            return conversationId;
        }

        /**
         * Reads only the conversation id and type without building a message. Example:
         * {"targetId":"c1","data":"{\"name\":\"kickOut\"}"} gives ("c1", 1). A missing "data"
         * yields "", which the JSONObject constructor rejects, so null is returned.
         */
        public static Tuple2<String, Integer> extractImMessageConversationIdAndType(JSONObject jsonObject) {
            try {
                String data = jsonObject.optString(KEY_IM_DATA);
                JSONObject msgJsonObject = new JSONObject(data);
                String imEventName = msgJsonObject.optString(KEY_IM_EVENT_NAME);
                String conversationId = jsonObject.optString(KEY_IM_CONVERSATION_ID);
                int imMessageType = extractMessageType(imEventName);
                return new Tuple2<>(conversationId, imMessageType);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Any exception, including unparsable "data", is logged and yields null; an unknown event
         * name also yields null because no branch matches.
         */
        public static BaseRoomImMessage parseImMessage(JSONObject jsonObject) {
            BaseRoomImMessage imMessage = null;

            try {
                BaseRoomImMessage baseRoomImMessage = null;
                String data = jsonObject.optString(KEY_IM_DATA);
                String conversationId = jsonObject.optString(KEY_IM_CONVERSATION_ID);
                JSONObject msgJsonObject = new JSONObject(data);
                String imEventName = msgJsonObject.optString(KEY_IM_EVENT_NAME);
                String roomId = msgJsonObject.optString(KEY_IM_ROOM_ID);
                int imMessageType = extractMessageType(imEventName);

                if (imMessageType == IM_MESSAGE_TYPE_KICK_OUT_USER) {
                    // optLong falls back to 0 when the admin id is missing or not numeric.
                    long adminUserId = msgJsonObject.optLong(KEY_IM_ROOM_ADMIN_ID, 0L);
                    String userId = msgJsonObject.optString(KEY_IM_USER_ID);

                    baseRoomImMessage = new RoomKickUserOutMessage(conversationId, userId, adminUserId);
                } else if (imMessageType == IM_MESSAGE_TYPE_USER_INACTIVE) {
                    String userId = msgJsonObject.optString(KEY_IM_USER_ID);

                    baseRoomImMessage = new RoomUserInactiveMessage(conversationId, userId);
                } else if (imMessageType == IM_MESSAGE_TYPE_ROOM_CLOSE) {
                    baseRoomImMessage = new RoomCloseOrDestroyMessage(conversationId, true);
                } else if (imMessageType == IM_MESSAGE_TYPE_ADMIN_UPDATE) {
                    long newAdminUserId = msgJsonObject.optLong(KEY_IM_ROOM_ADMIN_ID, 0L);
                    // Falls back to "userId" when "adminUserId" is missing or zero. Example:
                    // {"name":"masterChange","userId":42} gives newAdminUserId 42.
                    if (0 == newAdminUserId) {
                        newAdminUserId = msgJsonObject.optLong("userId", 0L);
                    }
                    baseRoomImMessage = new RoomAdminUpdateMessage(conversationId, newAdminUserId);
                } else if (imMessageType == IM_MESSAGE_TYPE_ADMIN_PLAYING_FILM) {
                    long userId = msgJsonObject.optLong(KEY_IM_ROOM_ADMIN_ID, 0L);
                    // A missing filmId becomes null here, while the syncProcess branch below uses
                    // an empty string; a missing "process" becomes -1 in both.
                    String filmId = msgJsonObject.optString("filmId", null);
                    long progress = msgJsonObject.optLong("process", -1L);
                    baseRoomImMessage = new RoomAdminPlayFilmMessage(conversationId, userId, filmId, progress);
                } else if (imMessageType == IM_MESSAGE_TYPE_ADMIN_UPDATE_PLAYLIST) {
                    long userId = msgJsonObject.optLong(KEY_IM_ROOM_ADMIN_ID, 0L);
                    baseRoomImMessage = new RoomAdminUpdatePlaylistMessage(conversationId, userId);
                } else if (imMessageType == IM_MESSAGE_TYPE_STUDY_ADMIN_TALK_GOOD) {
                    long userId = msgJsonObject.optLong(KEY_IM_ROOM_ADMIN_ID, 0L);
                    String goodsId = msgJsonObject.optString(KEY_IM_STUDY_ROOM_GOOD_ID);
                    baseRoomImMessage = new StudyRoomAdminTalkGoodMessage(conversationId, userId, goodsId);
                } else if (imMessageType == IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_GOOD) {
                    baseRoomImMessage = new StudyRoomAdminChangeGoodMessage(conversationId);
                } else if (imMessageType == IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_NOTICE) {
                    baseRoomImMessage = new StudyRoomAdminChangeNoticeMessage(conversationId);
                } else if (imMessageType == IM_MESSAGE_TYPE_STUDY_ADMIN_CREATE) {
                    baseRoomImMessage = new StudyRoomAdminCreateMessage(conversationId);
                }else if (imMessageType == IM_MESSAGE_TYPE_STUDY_ADMIN_SYNC_PROCESS) {
                    String filmId = msgJsonObject.optString("filmId");
                    String msgRoomId = msgJsonObject.optString("roomId");
                    long process = msgJsonObject.optLong("process", -1L);
                    // The subclass's own roomId field is set from the constructor argument, and
                    // the shared roomId assignment below also fills the base field with the same
                    // inner "roomId" value.
                    baseRoomImMessage = new StudyRoomAdminSyncProcessMessage(conversationId, process, filmId, msgRoomId);
                }

                imMessage = baseRoomImMessage;

                // roomId is copied from the inner object only when a message was built, so unknown
                // events return null rather than an empty base message.
                if (baseRoomImMessage != null) {
                    imMessage.roomId = roomId;
                }
            } catch (Exception e) {
                Log.e(TAG, "Unknown message", e);
            }

            return imMessage;
        }

        /**
         * Matching ignores case, and both "close" and "FORCELEAVE" map to
         * IM_MESSAGE_TYPE_ROOM_CLOSE. A null or unlisted name gives -1; for example "ChangeFilm"
         * gives 12.
         */
        public static int extractMessageType(String eventName) {
            return "kickOut".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_KICK_OUT_USER :
                    "leave".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_USER_INACTIVE:

                            "close".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_ROOM_CLOSE
                                    : "FORCELEAVE".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_ROOM_CLOSE :

                            "masterChange".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_ADMIN_UPDATE :
                                    "changefilm".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_ADMIN_PLAYING_FILM :
                                            "updateplaylist".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_ADMIN_UPDATE_PLAYLIST :
                                                    "goodsTalk".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_STUDY_ADMIN_TALK_GOOD :
                                                            "goodsChange".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_GOOD :
                                                                    "announcementChange".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_NOTICE :
                                                                            "systemJoin".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_STUDY_ADMIN_CREATE :
                                                                                    "syncProcess".equalsIgnoreCase(eventName) ? IM_MESSAGE_TYPE_STUDY_ADMIN_SYNC_PROCESS :
                            -1;
        }
    }

    static public class RoomKickUserOutMessage extends BaseRoomImMessage {
        /**
         * Taken from the inner "rongYunId" field; empty when absent.
         */
        public String targetImId;
        public long adminUserId;

        public RoomKickUserOutMessage(String conversationId, String targetImId, long adminUserId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_KICK_OUT_USER, conversationId);
            this.targetImId = targetImId;
            this.adminUserId = adminUserId;
        }
    }

    static public class RoomUserInactiveMessage extends BaseRoomImMessage {
        public String targetImId;

        public RoomUserInactiveMessage(String conversationId, String targetImId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_USER_INACTIVE, conversationId);
            this.targetImId = targetImId;
        }
    }

    static public class RoomCloseOrDestroyMessage extends BaseRoomImMessage {
        /**
         * null when the message came from a chat-room-destroyed notice, true when parsed from a
         * close or FORCELEAVE event.
         */
        public Boolean isForceCloseHint = null;
        public RoomCloseOrDestroyMessage(String conversationId, Boolean isForceCloseHint) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_ROOM_CLOSE, conversationId);
            this.isForceCloseHint = isForceCloseHint;
        }
    }

    static public class RoomAdminUpdateMessage extends BaseRoomImMessage {
        public long newAdminUserId;

        public RoomAdminUpdateMessage(String conversationId, long newAdminUserId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_ADMIN_UPDATE, conversationId);
            this.newAdminUserId = newAdminUserId;
        }
    }

    static public class RoomAdminPlayFilmMessage extends BaseRoomImMessage {
        public long adminUserId;
        public String playingFilmId;
        /**
         * -1 means no "process" value was present in the event.
         */
        public long progress = -1;

        public RoomAdminPlayFilmMessage(String conversationId, long adminUserId, String playingFilmId, long progress) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_ADMIN_PLAYING_FILM, conversationId);
            this.adminUserId = adminUserId;
            this.playingFilmId = playingFilmId;
            this.progress = progress;
        }
    }

    static public class RoomAdminUpdatePlaylistMessage extends BaseRoomImMessage {
        public long adminUserId;

        public RoomAdminUpdatePlaylistMessage(String conversationId, long adminUserId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_ADMIN_UPDATE_PLAYLIST, conversationId);
            this.adminUserId = adminUserId;
        }
    }

    static public class StudyRoomAdminTalkGoodMessage extends BaseRoomImMessage {
        public String goodsId;
        public long adminUserId;

        public StudyRoomAdminTalkGoodMessage(String conversationId, long adminUserId, String goodsId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_STUDY_ADMIN_TALK_GOOD, conversationId);
            this.adminUserId = adminUserId;
            this.goodsId = goodsId;
        }
    }

    static public class StudyRoomAdminChangeGoodMessage extends BaseRoomImMessage {
        public StudyRoomAdminChangeGoodMessage(String conversationId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_GOOD, conversationId);
        }
    }

    static public class StudyRoomAdminChangeNoticeMessage extends BaseRoomImMessage {
        public StudyRoomAdminChangeNoticeMessage(String conversationId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_STUDY_ADMIN_CHANGE_NOTICE, conversationId);
        }
    }

    static public class StudyRoomAdminCreateMessage extends BaseRoomImMessage {
        public StudyRoomAdminCreateMessage(String conversationId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_STUDY_ADMIN_CREATE, conversationId);
        }
    }

    static public class StudyRoomAdminSyncProcessMessage extends BaseRoomImMessage {
        /**
         * Copied from the inner "process" field, or -1 when absent.
         */
        public long process;
        public String filmId;
        /**
         * This field hides BaseRoomImMessage.roomId. Code that reads the base field or getRoomId()
         * gets the base copy, which parseImMessage sets to the same inner "roomId" value.
         */
        public String roomId;

        public StudyRoomAdminSyncProcessMessage(String conversationId, long process, String filmId, String roomId) {
            super(BaseRoomImMessage.IM_MESSAGE_TYPE_STUDY_ADMIN_SYNC_PROCESS, conversationId);
            this.process = process;
            this.filmId = filmId;
            this.roomId = roomId;
        }
    }
    
}
