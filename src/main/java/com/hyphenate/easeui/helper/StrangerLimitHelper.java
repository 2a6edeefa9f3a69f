/*
 * Tracks the follow relationship between the logged-in user and a single-chat peer and decides
 * whether the user may keep writing to a peer who has not followed back. Relation codes are
 * stamped on messages under the "_relation_" attribute, and per-peer sets of sent and received
 * message ids are kept in SharedPrefs under keys built from the current user id and the peer id.
 * checkCanSendMessageV2 combines those stored sets with a backward scan of the local conversation
 * and allows at most three counted sends before a reply. Each direction keeps its latest request
 * plugin in a field and its disposables in a set; callbacks clear these when their request ends,
 * and cancelAllRequest cancels both plugins and empties the relation cache.
 */
package com.hyphenate.easeui.helper;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.RunnableEx;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.net.DisposableNetCallback;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.store.SharedPrefs;
import com.bralatec.lib_common.common.CommonRequestPluginKt;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StrangerLimitHelper {

    /**
     * Boolean attribute that marks a locally inserted limitation notice;
     * isStrangerLimitationMessage reads it, and the send counters skip messages that carry it.
     */
    public static final String MESSAGE_ATTR_LIMIT = "_limit_msg_";
    public static final boolean ENABLE = false;
    public static final boolean USE_REMOTE_API = true;
    /**
     * Relation codes stored in "_relation_"; SENDER and RECEIVER refer to the message's own sender
     * and receiver, so one relation entity maps to opposite codes for outgoing and incoming
     * messages.
     */
    public static int RELATION_SENDER_FOLLOW_RECEIVER = 1;
    public static int RELATION_RECEIVER_FOLLOW_SENDER = 2;
    public static int RELATION_BOTH = 3;
    public static int RELATION_NONE = 4;
    /**
     * Package-visible so UserRelationCallback can null it; callbacks compare by identity so a
     * callback of an older request does not clear a newer one.
     */
    CommonRequestPluginKt mCommonRequestPluginKtForSendMessage;
    private CommonRequestPluginKt mCommonRequestPluginKtForReceivedMessage;
    /**
     * removeDisposable removes from both sets because its callers do not say which direction a
     * callback belongs to.
     */
    private Set<Disposable> mDisposableForSendMessage = new HashSet<>();
    private Set<Disposable> mDisposableForReceivedMessage = new HashSet<>();
    /**
     * Maps a conversation id to the fetch time in milliseconds and the fetched relation;
     * notifyChatMessageReceivedForSingleChat only trusts entries younger than five seconds.
     */
    SoftLRUCache<String, Tuple2<Long, SimpleUserRelationEntity>> mUserRelationCache = new SoftLRUCache<>(10);

    /**
     * A result of -1 means the message was never stamped, which callers treat as an unknown
     * relation.
     */
    public static int extractUserRelationForMessage(EMMessage message) {
        return message.getIntAttribute("_relation_", -1);
    }

    /**
     * Persists the updated message through the chat manager so the stamp is still there when the
     * conversation is reloaded.
     */
    public static void appendAndUpdateUserRelationForSendMessage(EMMessage message, SimpleUserRelationEntity target) {
        message.setAttribute("_relation_", extractUserRelationForSendingMessage(target));
        EMClient.getInstance().chatManager().updateMessage(message);
    }

    public static void appendAndUpdateUserRelationForReceivedMessage(EMMessage message, SimpleUserRelationEntity target) {
        message.setAttribute("_relation_", extractUserRelationForReceivedMessage(target));
        EMClient.getInstance().chatManager().updateMessage(message);
    }

    /**
     * Sets the attribute on the in-memory message only; nothing is written to storage here.
     */
    public static void appendUserRelationForSendMessage(EMMessage message, SimpleUserRelationEntity target) {
        message.setAttribute("_relation_", extractUserRelationForSendingMessage(target));
    }

    final void removeDisposable(Disposable disposable) {
        mDisposableForSendMessage.remove(disposable);
        mDisposableForReceivedMessage.remove(disposable);
    }

    public void notifyMessageDeleted(EMMessage message) {

    }


    /**
     * The sender of a received message is the peer, so isFollow (the local user follows the peer)
     * becomes RECEIVER_FOLLOW_SENDER; for example follow=true, fan=false gives 2.
     */
    public static int extractUserRelationForReceivedMessage(SimpleUserRelationEntity target) {
        int relation;
        if (target.isFollow() && target.isFan()) {
            relation = RELATION_BOTH;
        } else if (target.isFollow()) {
            relation = RELATION_RECEIVER_FOLLOW_SENDER;
        } else if (target.isFan()) {
            relation = RELATION_SENDER_FOLLOW_RECEIVER;
        } else {
            relation = RELATION_NONE;
        }
        return relation;
    }

    /**
     * Mirror of the received case: the local user is the sender, so follow=true, fan=false gives
     * SENDER_FOLLOW_RECEIVER (1), and fan only gives 2.
     */
    public static int extractUserRelationForSendingMessage(SimpleUserRelationEntity target) {
        int relation;
        if (target.isFollow() && target.isFan()) {
            relation = RELATION_BOTH;
        } else if (target.isFollow()) {
            relation = RELATION_SENDER_FOLLOW_RECEIVER;
        } else if (target.isFan()) {
            relation = RELATION_RECEIVER_FOLLOW_SENDER;
        } else {
            relation = RELATION_NONE;
        }
        return relation;
    }


    /**
     * Clearing the cache makes the next cached lookup in notifyChatMessageReceivedForSingleChat go
     * to the network.
     */
    public void cancelAllRequest() {
        if (mCommonRequestPluginKtForSendMessage != null) {
            mCommonRequestPluginKtForSendMessage.cancelRequest();
        }
        if (mCommonRequestPluginKtForReceivedMessage != null) {
            mCommonRequestPluginKtForReceivedMessage.cancelRequest();
        }

        mUserRelationCache.clear();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void loadUserInternalAndNext(final String conversationId, LifecycleOwner lifecycleOwner, final RunnableEx<Tuple2<Boolean, Object>> next) {
        ImUserCacheHelperV2.loadUser(conversationId, false, -1, lifecycleOwner, new RxJavas.ObserverAdapter<ImUserEntity>() {
            @Override
            public void onNext(ImUserEntity o) {
                super.onNext(o);
                ImUserProvider.getInstance().saveUserToCache(conversationId, o);
                String userIdString = o.getUserIdString();
                checkCanSendMessageInternal(conversationId, userIdString, lifecycleOwner, next);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BusinessErrorException businessErrorException = ExceptionHandel.INSTANCE.handleException(e);
                ErrorHandler.showErrorMessage(businessErrorException);
            }
        });
    }

    /**
     * When no user id is passed, it is taken from the ImUserProvider cache, or the user is loaded
     * first and this method runs again. The server's yes/no answer is then passed to next with a
     * null second element.
     */
    private void checkCanSendMessageInternal(String conversationId, String userIdString, LifecycleOwner lifecycleOwner, final RunnableEx<Tuple2<Boolean, Object>> next) {
        String loginUserIdString = UserManager.getInstance().getUserIdString();
        if (userIdString == null) {
            ImUserProvider.SimpleImUser userFromCache = ImUserProvider.getInstance().getUserFromCache(conversationId);
            if (userFromCache == null) {
                loadUserInternalAndNext(conversationId, lifecycleOwner, next);
                return;
            }
            userIdString = userFromCache.userId;
        }

        // A new plugin replaces the field on every call, so only the latest request's callbacks
        // will null it.
        mCommonRequestPluginKtForSendMessage = new CommonRequestPluginKt();
        Disposable disposable = mCommonRequestPluginKtForSendMessage.doRequest(
                Injection.INSTANCE.getDataRepository().checkCanSendImMessage(loginUserIdString, userIdString),
                lifecycleOwner,
                new DisposableNetCallback<Boolean>(mCommonRequestPluginKtForSendMessage) {
                    @Override
                    public void onSuccess(Boolean result) {
                        removeDisposable(this);
                        if (getAnyObj() == mCommonRequestPluginKtForSendMessage) {
                            mCommonRequestPluginKtForSendMessage = null;
                        }
                        next.run(new Tuple2<>(result, null));
                    }

                    @Override
                    public void onErr(BusinessErrorException exception) {
                        super.onErr(exception);

                        removeDisposable(this);
                        if (getAnyObj() == mCommonRequestPluginKtForSendMessage) {
                            mCommonRequestPluginKtForSendMessage = null;
                        }
                    }

                    @Override
                    public void onDispose() {
                        super.onDispose();
                        removeDisposable(this);
                        if (getAnyObj() == mCommonRequestPluginKtForSendMessage) {
                            mCommonRequestPluginKtForSendMessage = null;
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }
                });
        mDisposableForSendMessage.add(disposable);
    }

    /**
     * Hands true straight to next without any lookup; type, lifecycleOwner and useCache are not
     * read.
     */
    public void checkCanSendMessage(String conversationId, int type, LifecycleOwner lifecycleOwner, final RunnableEx<Tuple2<Boolean, Object>> next, boolean useCache) {
        next.run(new Tuple2<>(true, null));
    }

    public void checkCanSendMessage(String conversationId, int type, LifecycleOwner lifecycleOwner, final RunnableEx<Tuple2<Boolean, Object>> next) {
        checkCanSendMessage(conversationId, type, lifecycleOwner, next, false);
    }

    /**
     * Passes true when the peer follows the local user or when neither follows the other. Only a
     * one-sided follow by the local user goes through the stored-count and conversation-scan
     * limit. The relation entity is always the second element.
     */
    void checkRelationAndNext(String conversationId, SimpleUserRelationEntity userRelationEntity, final RunnableEx<Tuple2<Boolean, Object>> next) {
        if (userRelationEntity.isFollow() || userRelationEntity.isFan()) {
            if (userRelationEntity.isFan()) {
                //他关注了我，可以发送消息
                next.run(new Tuple2<>(true, userRelationEntity));
            } else {
                //我单方面关注了他，检查是否可以发信息
                if (checkCanSendMessageForLimitation(conversationId)) {
                    next.run(new Tuple2<>(true, userRelationEntity));
                } else {
                    next.run(new Tuple2<>(false, userRelationEntity));
                }
            }
        } else {
            next.run(new Tuple2<>(true, userRelationEntity));
        }
    }

    /**
     * The key joins the user id and target id with no separator; because the ids live in a set,
     * saving the same message id twice counts once.
     */
    public void saveSentChatMessageInSingleFollowStatus(String singleChatTargetImId, EMMessage message) {
        String key = String.format("sent_message_%s%s", UserProfileUtils.getUserIdString(), singleChatTargetImId);
        Set<String> pref = SharedPrefs.deserializePref(key, Set.class, true);
        Set<String> prev = new HashSet<>();
        if (pref != null && pref.size() > 0) {
            prev.addAll(pref);
        }
        prev.add(message.getMsgId());
        SharedPrefs.serializePref(key, prev, Set.class, true);
    }


    /**
     * Returns the number of distinct stored ids, 0 when nothing has been stored under the key.
     */
    public int getSentChatMessageCountInSingleFollowStatus(String singleChatTargetImId) {
        String key = String.format("sent_message_%s%s", UserProfileUtils.getUserIdString(), singleChatTargetImId);
        Set<String> pref = SharedPrefs.deserializePref(key, Set.class, true);
        if (pref != null && pref.size() > 0) {
            return pref.size();
        }
        return 0;
    }

    /**
     * Overwrites with an empty set rather than deleting the key, so later reads see size 0.
     */
    public void clearSentChatMessageInSingleFollowStatus(String singleChatTargetImId) {
        String key = String.format("sent_message_%s%s", UserProfileUtils.getUserIdString(), singleChatTargetImId);
        SharedPrefs.serializePref(key, new HashSet<>(), Set.class, true);
    }

    public void clearReceivedChatMessageInSingleFollowStatus(String singleChatTargetImId) {
        String key = String.format("received_message_%s%s", UserProfileUtils.getUserIdString(), singleChatTargetImId);
        SharedPrefs.serializePref(key, new HashSet<>(), Set.class, true);
    }

    public void saveReceivedChatMessageInSingleFollowStatus(String singleChatTargetImId, EMMessage message) {
        String key = String.format("received_message_%s%s", UserProfileUtils.getUserIdString(), singleChatTargetImId);
        Set<String> pref = SharedPrefs.deserializePref(key, Set.class, true);
        Set<String> prev = new HashSet<>();
        if (pref != null && pref.size() > 0) {
            prev.addAll(pref);
        }
        prev.add(message.getMsgId());
        SharedPrefs.serializePref(key, prev, Set.class, true);
    }

    public int getReceivedChatMessageCountInSingleFollowStatus(String singleChatTargetImId) {
        String key = String.format("received_message_%s%s", UserProfileUtils.getUserIdString(), singleChatTargetImId);
        Set<String> pref = SharedPrefs.deserializePref(key, Set.class, true);
        if (pref != null && pref.size() > 0) {
            return pref.size();
        }
        return 0;
    }

    /**
     * A stamped message is handled locally and returns early: if the peer follows the local user
     * (BOTH or SENDER_FOLLOW_RECEIVER), both counters reset; if only the local user follows, the
     * received id is recorded; NONE changes nothing. Unstamped messages use the cache or a fresh
     * relation request.
     */
    public void notifyChatMessageReceivedForSingleChat(EMMessage message, LifecycleOwner lifecycleOwner, boolean useCache) {

        //检查状态
        int relation = extractUserRelationForMessage(message);
        if (relation != -1) {
            if (relation == RELATION_BOTH || relation == RELATION_SENDER_FOLLOW_RECEIVER) {
                clearReceivedChatMessageInSingleFollowStatus(message.getFrom());
                clearSentChatMessageInSingleFollowStatus(message.getFrom());
            } else if (relation == RELATION_RECEIVER_FOLLOW_SENDER) {
                saveReceivedChatMessageInSingleFollowStatus(message.getFrom(), message);
            }
            return;
        }

        String from = message.conversationId();
        if (useCache) {

            //本地检查
            Tuple2<Long, SimpleUserRelationEntity> tuple2 = mUserRelationCache.get(from);
            // The cache is keyed by conversationId, while the request below looks up
            // message.getFrom(). A fresh entry with a null relation falls through to the request.
            if (tuple2 != null && (System.currentTimeMillis() - tuple2.first) < TimeUnit.SECONDS.toMillis(5)) {
                if (tuple2.second != null) {
                    SimpleUserRelationEntity userRelationEntity = tuple2.second;
                    handleMessageReceivedForSingleChat(userRelationEntity, message);
                    return;
                }
            } else if (tuple2 != null && (System.currentTimeMillis() - tuple2.first) > TimeUnit.SECONDS.toMillis(5)) {
                //超过缓存时间
                mUserRelationCache.remove(from);
            }
        }

        // This path never writes mUserRelationCache; it only stamps the message and updates the
        // counters once the relation arrives. On error the message stays unstamped.
        mCommonRequestPluginKtForReceivedMessage = new CommonRequestPluginKt();
        Disposable disposable = mCommonRequestPluginKtForReceivedMessage.doRequest(
                Injection.INSTANCE.getDataRepository().getUserRelation(message.getFrom()),
                lifecycleOwner,

                new DisposableNetCallback<SimpleUserRelationEntity>(mCommonRequestPluginKtForReceivedMessage) {
                    @Override
                    public void onSuccess(SimpleUserRelationEntity userRelationEntity) {
                        removeDisposable(this);
                        if (getAnyObj() == mCommonRequestPluginKtForReceivedMessage) {
                            mCommonRequestPluginKtForReceivedMessage = null;
                        }
                        handleMessageReceivedForSingleChat(userRelationEntity, message);
                    }

                    @Override
                    public void onErr(BusinessErrorException exception) {
                        super.onErr(exception);

                        removeDisposable(this);
                        if (getAnyObj() == mCommonRequestPluginKtForReceivedMessage) {
                            mCommonRequestPluginKtForReceivedMessage = null;
                        }
                    }

                    @Override
                    public void onDispose() {
                        super.onDispose();
                        removeDisposable(this);
                        if (getAnyObj() == mCommonRequestPluginKtForReceivedMessage) {
                            mCommonRequestPluginKtForReceivedMessage = null;
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }
                });
        mDisposableForReceivedMessage.add(disposable);
    }

    /**
     * The stamp is written and persisted first, so later scans read the relation from the message
     * itself. When neither side follows, only the stamp changes.
     */
    private void handleMessageReceivedForSingleChat(SimpleUserRelationEntity userRelationEntity, EMMessage message) {
        appendAndUpdateUserRelationForReceivedMessage(message, userRelationEntity);

        if (userRelationEntity.isFollow() || userRelationEntity.isFan()) {
            if (userRelationEntity.isFollow() && !userRelationEntity.isFan()) {
                //我关注了他，我可以一直给他发消息
                saveReceivedChatMessageInSingleFollowStatus(message.getFrom(), message);
            } else if (userRelationEntity.isFan()) {
                //他关注了我，我可以回复消息
                clearReceivedChatMessageInSingleFollowStatus(message.getFrom());
                clearSentChatMessageInSingleFollowStatus(message.getFrom());
            }
        }
    }

    /**
     * Returns false for null, so it is safe on an empty conversation's last message.
     */
    public static boolean isStrangerLimitationMessage(EMMessage item) {
        return item != null && item.getType() == EMMessage.Type.TXT && item.getBooleanAttribute(MESSAGE_ATTR_LIMIT, false);
    }

    /**
     * A missing conversation makes checkCanSendMessageV2 return false.
     */
    private boolean checkCanSendMessageForLimitation(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        return checkCanSendMessageV2(conversation);
    }

    /**
     * Finds the newest time at which a message shows the peer following the local user: BOTH in
     * either direction, RECEIVER_FOLLOW_SENDER on a sent message, or SENDER_FOLLOW_RECEIVER on a
     * received one. The whole list is scanned, and -1 is returned if no message matches, so every
     * message then counts.
     */
    private long findLatestMessageTimeNotInSingleFollowStatus(List<EMMessage> conversation) {
        int size = conversation.size();
        long latestTime = -1;
        for (int i = size - 1; i >= 0; i--) {
            EMMessage message = conversation.get(i);
            if (message.getType() == EMMessage.Type.CMD || message.getType() == null) {
            } else {

                int relation = extractUserRelationForMessage(message);
                if (relation == RELATION_BOTH) {
                    latestTime = Math.max(latestTime, message.getMsgTime());
                } else if (message.direct() == EMMessage.Direct.SEND) {
                    if (relation == RELATION_RECEIVER_FOLLOW_SENDER) {
                        latestTime = Math.max(latestTime, message.getMsgTime());
                    }
                } else if (message.direct() == EMMessage.Direct.RECEIVE) {
                    if (relation == RELATION_SENDER_FOLLOW_RECEIVER) {
                        latestTime = Math.max(latestTime, message.getMsgTime());
                    }
                }
            }
        }

        return latestTime;
    }

    /**
     * Any stored received id allows sending, and more than 3 stored sent ids blocks it. Otherwise
     * it walks back from the newest message, counting sends until the first received message.
     * Example: four sends and no reply gives sent=4, so the answer is false.
     */
    private boolean checkCanSendMessageV1(EMConversation conversation) {
        if (conversation == null) {
            return false;
        }

        boolean canSend;
        if (getReceivedChatMessageCountInSingleFollowStatus(conversation.conversationId()) > 0) {
            canSend = true;
        } else {

            if (getSentChatMessageCountInSingleFollowStatus(conversation.conversationId()) > 3) {
                canSend = false;
            } else {

                List<EMMessage> all = conversation.getAllMessages();
                canSend = true;
                if (all != null && !all.isEmpty()) {
                    int sent = 0;
                    boolean hasReceve = false;
                    int size = all.size();
                    for (int i = 0; i < size; i++) {
                        EMMessage message = all.get(size - i - 1);
                        if (message.getType() == EMMessage.Type.CMD) {
                            continue;
                        }
                        if (message.getType() == null) {
                            continue;
                        }

                        if (message.direct() == EMMessage.Direct.SEND) {
                            if (isStrangerLimitationMessage(message)) {
                                continue;
                            } else {
                                sent++;
                            }
                        } else if (message.direct() == EMMessage.Direct.RECEIVE) {
                            hasReceve = true;
                            break;
                        }
                    }

                    if (hasReceve) {
                        canSend = true;
                    } else {
                        if (sent <= 3) {
                            canSend = true;
                        } else {
                            canSend = false;
                        }
                    }
                }
            }
        }
        return canSend;
    }

    /**
     * Allows sending for an empty conversation and for any stored received id. Otherwise it counts
     * unstamped or one-sided sends newer than the latest follow-back time. Example: after that
     * time the user sent three messages stamped SENDER_FOLLOW_RECEIVER and got no reply, so sent=3
     * and the answer is false.
     */
    private boolean checkCanSendMessageV2(EMConversation conversation) {
        if (conversation == null) {
            return false;
        }

        boolean canSend;
        List<EMMessage> all = conversation.getAllMessages();


        if (all == null || all.isEmpty()) {
            return true;
        }

        if (getReceivedChatMessageCountInSingleFollowStatus(conversation.conversationId()) > 0) {
            canSend = true;
        } else {

            // Three or more stored sent ids block sending without scanning the conversation.
            if (getSentChatMessageCountInSingleFollowStatus(conversation.conversationId()) >= 3) {
                canSend = false;
            } else {
                long latestMessageTime = findLatestMessageTimeNotInSingleFollowStatus(all);

                int sent = 0;
                boolean hasReceve = false;
                int size = all.size();
                for (int i = 0; i < size; i++) {
                    EMMessage message = all.get(size - i - 1);
                    if (message.getType() == EMMessage.Type.CMD) {
                        continue;
                    }
                    if (message.getType() == null) {
                        continue;
                    }

                    if (message.direct() == EMMessage.Direct.SEND) {
                        if (isStrangerLimitationMessage(message)) {
                            continue;
                        } else {
                            //message time >= latest
                            if (message.getMsgTime() >= latestMessageTime) {
                                int relation = extractUserRelationForMessage(message);
                                if (relation == RELATION_BOTH || relation == RELATION_RECEIVER_FOLLOW_SENDER) {
                                    //不计算
                                } else {
                                    sent++;
                                }
                            }
                        }
                    } else if (message.direct() == EMMessage.Direct.RECEIVE) {
                        // A received message counts as a reply only if it does not show the peer
                        // following; such a reply ends the scan and allows sending.
                        if (message.getMsgTime() >= latestMessageTime) {

                            int relation = extractUserRelationForMessage(message);
                            if (relation == RELATION_BOTH || relation == RELATION_SENDER_FOLLOW_RECEIVER) {
                                //不计算
                            } else {
                                hasReceve = true;
                                break;
                            }
                        }
                    }
                }

                if (hasReceve) {
                    canSend = true;
                } else {
                    if (sent < 3) {
                        canSend = true;
                    } else {
                        canSend = false;
                    }
                }
            }
        }
        return canSend;
    }

    /**
     * Returns null when the conversation is missing or its last message is already a limitation
     * notice, so notices are never stacked.
     */
    public static EMMessage insertAndGetLimitMessageIfNecessary(String targetId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(targetId);
        if (conversation != null) {
            EMMessage lastMessage = conversation.getLastMessage();
            if (isStrangerLimitationMessage(lastMessage)) {
                return null;
            } else {
                return insertLimitMessage(targetId);
            }
        }

        return null;
    }

    /**
     * Same check as insertAndGetLimitMessageIfNecessary, but reports only whether a notice was
     * inserted.
     */
    public static boolean insertLimitMessageIfNecessary(String targetId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(targetId);
        if (conversation != null) {
            EMMessage lastMessage = conversation.getLastMessage();
            if (isStrangerLimitationMessage(lastMessage)) {
                return false;
            } else {
                insertLimitMessage(targetId);
                return true;
            }
        }

        return false;
    }

    /**
     * Builds an outgoing text message marked with MESSAGE_ATTR_LIMIT, stamps message and local
     * time with now, and marks it SUCCESS. It is saved through ImChannelHelper. Any exception is
     * logged and rethrown.
     */
    public static EMMessage insertLimitMessage(String targetId) {

        try {
            long timeMills = System.currentTimeMillis();
            String content = "";
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            EMTextMessageBody body = new EMTextMessageBody(content);
            message.addBody(body);
            message.setTo(targetId);
            message.setMsgTime(timeMills);
            message.setLocalTime(timeMills);
            message.setAttribute(MESSAGE_ATTR_LIMIT, true);
            message.setStatus(EMMessage.Status.SUCCESS);
            ImChannelHelper.saveUserMessage(message);
            return message;

        } catch (Exception e) {
            Log.e("insertLimitMessage", "insertLimitMessage error", e);
            throw e;
        }
    }
}
