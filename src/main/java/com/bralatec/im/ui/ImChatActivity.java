/*
 * Runs one IM conversation screen, single or group, hosting ChatFragment and working out which
 * user or group the conversation targets. The static actionStart helpers put the conversation id,
 * chat type and an optional serialized target into the intent. initIntent reads them, initView
 * builds the title bar and fragment, and initData branches into initializeForSingleChat or
 * initializeForGroupChat. Each branch loads the target from cache or remote through RxJava chains;
 * results flow into onSingleChatUserUpdated or onGroupChatEntityUpdated, then
 * notifyChatShareDataLoaded pushes a ChatSharedData view to listeners. userType, targetChatUser,
 * targetChatGroup, userRelation and messageMaxCount are shared mutable state, and onNewIntent
 * resets them before rerunning setup.
 */
package com.bralatec.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.snackbar.Snackbar;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.IMStarter;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeim.section.chat.fragment.ChatFragment;
import com.hyphenate.easeim.section.chat.viewmodel.HxMessageEventViewModel;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.hyphenate.easeui.helper.ImGroupCacheHelperV2;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.helper.ImSharedPrefHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelper;
import com.hyphenate.easeui.helper.ImUserCacheHelperV2;
import com.hyphenate.easeui.helper.ImUserOnlineHelper;
import com.hyphenate.easeui.helper.ImUserProvider;
import com.hyphenate.easeui.helper.StrangerLimitHelper;
import com.hyphenate.easeui.model.EaseIMEvent;
import com.hyphenate.easeui.modules.chat.ChatActivitySharedDataProvider;
import com.hyphenate.easeui.modules.chat.ChatSharedData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.im.base.ImApiCallbackImpl;
import com.bralatec.lib_base.base.ActivitySharedDataProviderExt;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.DataWrapper;
import com.bralatec.lib_base.bean.common.RunnableEx;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple3;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.UserBlacklistEvent;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.DisposableNetCallback;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.SingleClickListener;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.CommonUserViewModel;
import com.bralatec.lib_common.common.CommonRequestPluginKt;
import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.widget.WidgetTopBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Acts as ChatFragment's info listener, receiving typing and error callbacks, and as the
 * ChatActivitySharedDataProvider, so registered listeners can read the current target, chat type
 * and limit helper through ChatSharedDataImpl.
 */
public class ImChatActivity extends BaseInitActivity implements ChatFragment.OnFragmentInfoListener, ChatActivitySharedDataProvider {

    private static final int DEF_MESSAGE_MAX_COUNT = 3;

    /** IM group ids whose call-ended hook is already added. */
    private static final Set<String> GROUP_VIDEO_CALL_HOOKS = new HashSet<>();

    /**
     * Status codes returned by onUserRelationAndMessageLimitLoaded and the handleOnMessage
     * methods. 10 means neither relation nor count is loaded, 11 means only the relation is
     * missing, and 12 means the count is missing. 21 comes back when a mutual or fan-only relation
     * has a count below 100, or when neither side follows. 22 comes back when a one-way follow
     * holds a count outside 0..3. 100 means the hint was applied normally.
     */
    static int MESSAGE_LIMIT_DATA_NORMAL = 100;
    static int MESSAGE_LIMIT_DATA_RELATION_INVALID = 21;
    static int MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID = 22;
    static int MESSAGE_LIMIT_DATA_EMPTY = 10;
    static int MESSAGE_LIMIT_DATA_RELATION_EMPTY = 11;
    static int MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY = 12;

    /**
     * Looked up lazily by the limit methods the first time one of them runs, then reused.
     */
    private View userRelationHintLayout;
    /**
     * Current max-message-count request. A new request cancels the old one first, and a callback
     * clears this field only if the field still points to its own plugin.
     */
    private CommonRequestPluginKt maxMessageCountRequest;
    /**
     * Null means the count is not loaded. The limit methods replace it with Integer.MAX_VALUE for
     * mutual or fan-only relations and with 0 when neither side follows. Under a one-way follow
     * the code treats 0..3 as the remaining sends.
     */
    private Integer messageMaxCount;
    private CommonRequestPluginKt userRelationRequest;
    /**
     * Follow relation from the server; null until a relation request succeeds or followUser
     * creates one locally.
     */
    private SimpleUserRelationEntity userRelation;
    /**
     * Request that fetches relation and count together. It is replaced and cancelled the same way
     * as maxMessageCountRequest.
     */
    private CommonRequestPluginKt messageLimitCompositeRequest;
    /**
     * Cached target user id, filled by loadUserInternalAndNext or by getTargetUserId from the
     * provider cache; onNewIntent clears it.
     */
    private String targetUserId;
    /**
     * 0 means unresolved. checkChatUserType, onSingleChatDataLoadFinished and
     * onSingleChatCheckLoadedFromLoader set it, and the isExact predicates test it against fixed
     * codes.
     */
    private int userType = 0;


    /**
     * 传入id和type进入chatActivity
     */
    public static void actionStart(Context context, String conversationId, int chatType) {

        // A null or empty id only shows a toast; no activity is started.
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtil.showCenter("数据错误, ChatId空值");
            return;
        }

        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra("key_conversation_id", conversationId);
        intent.putExtra("key_chat_type", chatType);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such
        // as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 传入用户信息进入chatActivity，私聊
     * {@link ImUserEntity}
     */
    public static void actionStartSingleChat(Context context, ImUserEntity dto) {

        // dto must be non-null; the id comes from getRongYunId, and an empty value aborts with a
        // toast.
        String conversationId = dto.getRongYunId();

        if (TextUtils.isEmpty(conversationId)) {
            ToastUtil.showCenter("数据错误");
            return;
        }

        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra("key_conversation_id", conversationId);
        intent.putExtra("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        // The entity travels as a Serializable extra. initIntent reads it back with
        // getSerializableExtra, and initData uses it only if it is an ImUserEntity.
        intent.putExtra("key_chat_object", dto);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 传入用户信息进入chatActivity，私聊
     * {@link ImUserEntity}
     */
    public static void actionStartSingleChat(Context context, ImUserEntity dto, boolean isLatestUser) {

        String conversationId = dto.getRongYunId();

        if (TextUtils.isEmpty(conversationId)) {
            ToastUtil.showCenter("数据错误");
            return;
        }

        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra("key_conversation_id", conversationId);
        intent.putExtra("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        intent.putExtra("key_chat_object", dto);
        // With this flag true, a normal-user chat trusts the passed entity:
        // initializeForSingleChat shows it at once and refreshes from remote instead of going
        // cache-first.
        intent.putExtra("key_is_latest_chat_object", isLatestUser);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 传入用户信息进入chatActivity，群聊
     * {@link BaseChatGroupEntity}
     */
    public static void actionStartGroupChat(Context context, BaseChatGroupEntity groupDTO) {
        String rongYunGroupId = groupDTO.getRongYunGroupId();

        // Null and empty group ids are rejected separately, but both end in the same toast and
        // return.
        if (rongYunGroupId == null){
            ToastUtil.showCenter("数据错误");
            return;
        }

        if (rongYunGroupId.isEmpty()){
            ToastUtil.showCenter("数据错误");
            return;
        }

        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra("key_conversation_id", rongYunGroupId);
        intent.putExtra("key_chat_type", ImChatService.CHAT_TYPE_GROUP);
        intent.putExtra("key_chat_object", groupDTO);
        // Only FLAG_ACTIVITY_CLEAR_TOP is added here, without NEW_TASK, so the context is expected
        // to be an Activity; any activities above an existing instance in the task are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private WidgetTopBar titleBarMessage;
    /**
     * Recreated by initChatFragment on each launch and in onNewIntent, and placed in
     * R.id.fl_fragment under the tag "chat".
     */
    private ChatFragment fragment;
    protected int chatType;
    protected EMConversation conversation;

    private String conversationId;
    private String historyMsgId;

    // groupMsg
    private ViewGroup imAnnouncementLayout;
    private TextView imTvAnnouncement;
    private ImageView chatBackgroundView;

    /**
     * Raw serializable extra; initData decides with instanceof whether it is a user or a group
     * entity.
     */
    private Object chatObjectInternal;
    /**
     * Mirrors the key_is_latest_chat_object extra and defaults to false.
     */
    private boolean isChatObjectLatest;

    protected ImUserEntity targetChatUser = null;
    protected BaseChatGroupEntity targetChatGroup = null;
    /**
     * Created in initData; onDestroy uses it to drop this activity's observers on three event
     * keys.
     */
    private HxMessageEventViewModel messageViewModel;
    /**
     * Non-null while registered with the SDK chat manager; onDestroy removes it and resets it to
     * null.
     */
    private EMMessageListenerImpl emMessageListener;
    /**
     * Online-status load; each new load disposes the previous one first.
     */
    private Disposable onlineDisposable;
    /**
     * Group load in flight. A new load disposes the previous one, and completion clears the field
     * only when it still refers to that observer, so a stale result cannot wipe a newer load.
     */
    Disposable mGroupDisposable;
    /**
     * User load in flight, with the same replace-and-identity-clear rule as mGroupDisposable.
     */
    Disposable mUserDisposable;
    /**
     * Type-detection chain from loadUserDataAndRelation; it is set to null on success and disposed
     * in onDestroy.
     */
    private Disposable customerChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches this activity, as the shared-data provider, to the window's decor view right
        // after the base onCreate.
        ChatSharedData.setChatSharedData(getWindow().getDecorView(), this);
    }

    /**
     * Load of the current user's own profile; disposed before each reload and in onPause when
     * finishing.
     */
    Disposable chatSettingDisposable;

    /**
     * Created lazily by getActivitySharedData or notifyChatShareDataLoaded; one instance is reused
     * for all listeners.
     */
    protected ChatSharedDataImpl chatSharedData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        titleBarMessage = findViewById(R.id.title_bar_message);
        chatBackgroundView = findViewById(R.id.im_iv_chat_background);
        // setTitleBarRight reads chatType, and initChatFragment reads conversationId, so
        // initIntent must have filled them before initView runs.
        setTitleBarRight();
        // The fragment is attached before registerEvent and before initData starts any loading.
        initChatFragment();
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Every later lookup (cache keys, remote loads, event filters) is keyed by this id.
        conversationId = intent.getStringExtra("key_conversation_id");
        // A missing chat type falls back to single chat.
        chatType = intent.getIntExtra("key_chat_type", ImChatService.CHAT_TYPE_SINGLE);
        historyMsgId = intent.getStringExtra("history_msg_id");
        chatObjectInternal = intent.getSerializableExtra("key_chat_object");
        isChatObjectLatest = intent.getBooleanExtra("key_is_latest_chat_object", false);
        // Greeting text is handed to the fragment only when it is non-empty.
        greeting = intent.getStringExtra("key_greeting");
    }

    @Override
    protected void initData() {
        super.initData();
        // Looks up the SDK conversation for the id read from the intent.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // The view model is scoped to this activity, so onNewIntent gets back the same instance.
        messageViewModel = new ViewModelProvider(this).get(HxMessageEventViewModel.class);

        // Runs before userType is known. On a first launch userType is 0, so a single chat hides
        // the title layout until the type resolves to 2.
        setOrUpdateTitle();

        Intent intent = getIntent();
        if (chatType == ImChatService.CHAT_TYPE_SINGLE) {
            // With a passed user, checkChatUserType can fall back to that entity's type, and
            // onSingleChatUserUpdated shows its name before any load finishes.
            if (chatObjectInternal instanceof ImUserEntity) {
                targetChatUser = (ImUserEntity) chatObjectInternal;
                checkChatUserType();
                onSingleChatUserUpdated(targetChatUser);
            } else {
                // Without a passed user, the type comes only from the intent flags or from
                // extracting it with no entity.
                checkChatUserType();
            }

            // Chat types other than single and group take neither branch, so no target is loaded
            // for them.
            initializeForSingleChat();
        } else if (chatType == ImChatService.CHAT_TYPE_GROUP) {
            if (chatObjectInternal instanceof BaseChatGroupEntity) {
                // A passed group entity sets the title and background at once;
                // initializeForGroupChat then decides whether to reload it.
                onGroupChatEntityUpdated((BaseChatGroupEntity) chatObjectInternal);
            }

            initializeForGroupChat(intent);
        }
    }

    /**
     * The four predicates each compare userType to one fixed code: 2 here, then 13, 11 and 12. The
     * unresolved value 0 matches none of them.
     */
    private boolean isExactNormalUser() {
        return userType == 2;
    }

    private boolean isTargetExactOperator() {
        return userType == 13;
    }

    private boolean isExactCustomerService() {
        return userType == 11;
    }

    private boolean isExactSystemUser() {
        return userType == 12;
    }

    private StrangerLimitHelper strangerLimitHelper;

    /**
     * Created on first request from ChatSharedDataImpl and kept for the life of the activity.
     */
    private StrangerLimitHelper getStrangerLimitHelperInternal() {
        if (strangerLimitHelper == null) {
            strangerLimitHelper = new StrangerLimitHelperExt();
        }
        return strangerLimitHelper;
    }

    private int extractImUserType(ImUserEntity user) {
        return ImSharedPrefHelper.extractImUserType(user);
    }

    private void initializeForSingleChat() {
        // Single chats reset the background to a plain colour; group chats use the group's image
        // instead.
        updateSingleChatBackground();
        cacheConversationIdIfNecessary();

        // For types 11 and 12, a missing passed user, or one failing checkUserValid, triggers a
        // cache-first load. A valid passed user is shown first and then refreshed from remote.
        if (isExactCustomerService() || isExactSystemUser()) {
            if (targetChatUser == null || !checkUserValid(targetChatUser)) {
                loadAndRefreshUser(userType);
            } else {
                initializeAndRefreshUser(userType);
            }
        } else if (isExactNormalUser()) {
            // The latest-user flag skips the cache and shows the passed entity straight away, then
            // refreshes it.
            if (isChatObjectLatest) {
                initializeAndRefreshUser(2);
            } else {
                // A valid passed user with any follow relation (fan or follow) is trusted the same
                // way; otherwise the data is loaded cache-first.
                if (targetChatUser != null
                        && checkUserValid(targetChatUser)
                        && (targetChatUser.isFan() || targetChatUser.isFollow())) {
                    initializeAndRefreshUser(2);
                } else {
                    loadAndRefreshUser(2);
                }
            }

            checkUserRelationAndMessageLimit();

            // Type 2 chats show the title layout, whose lower line carries the online state, and
            // fetch that state from remote.
            titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);
            loadAndUpdateChatUserOnlineStatus();
        } else {
            // An unknown type goes through loadUserDataAndRelation, which resolves the type on an
            // IO thread.
            loadUserDataAndRelation();
        }

        // The blacklist event is matched by user id string or by IM id; only the held user's
        // blacklist flag changes, and no reload follows.
        UserFollowEventHelper.observeUserBlacklistEvent(this, new Observer<UserBlacklistEvent>() {
            @Override
            public void onChanged(UserBlacklistEvent event) {

                if (conversationId == null) {
                    return;
                }

                if (targetChatUser != null) {

                    if (event.getUserIdString() != null && event.getUserIdString().equals(targetChatUser.getUserIdString())
                    || event.getUserImId() != null && event.getUserImId().equals(targetChatUser.getImId())) {
                        targetChatUser.setBlacklist(event.isTargetInBlacklist());
                    }
                }
            }
        });

        // A follow event counts when its IM id equals the conversation id or its user id equals
        // the held user's id. The flag is mirrored locally, then the user is reloaded from remote
        // with no callback.
        UserFollowEventHelper.observeUserFollowEvent(this, new Observer<UserFollowEvent>() {
            @Override
            public void onChanged(UserFollowEvent event) {

                if (conversationId == null) {
                    return;
                }

                if (conversationId.equals(event.getUserImId())
                        || (targetChatUser != null
                            && targetChatUser.getId() != null
                            && targetChatUser.getId().equals(event.getUserIdString()))
                ) {
                    if (targetChatUser != null) {
                        if (event.isFollowed()) {
                            targetChatUser.setFollow(true);
                        } else {
                            targetChatUser.setFollow(false);
                        }
                    }

                    // netDataRequest true bypasses the cache; onSingleChatUserUpdated applies the
                    // result because the callback is null.
                    loadOrRefreshChatUser(true, null);
                    checkUserRelationAndMessageLimit();
                }
            }
        });

        // 消息发送事件
        ImEventBusHelperInternal.getMessageSentEventObservable().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String to) {

                if (isExactNormalUser() && chatType == ImChatService.CHAT_TYPE_SINGLE) {

                }
            }
        });

        // Registered once per instance and removed in onPause when finishing, or else in
        // onDestroy. The null check keeps onNewIntent from adding a second listener.
        if (emMessageListener == null) {
            // The listener receives SDK message callbacks for every conversation;
            // EMMessageListenerImpl filters them by conversationId.
            emMessageListener = new EMMessageListenerImpl();
            EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
        }

        // System-user chats reset the background margins here, and again each time shared data is
        // reported loaded.
        if (isExactSystemUser()) {
            updateBackground();
        }

        ImEventBusHelperInternal.getImSendGroupVideoCallFinishMsg(conversationId, o -> {
            ImNotificationMessageHelper.saveTextNotificationMessageRecord(conversationId, EMMessage.ChatType.GroupChat, "视频通话已结束");
        });
    }

    private void loadChatUserTitleOnce(Object chatObject) {
        // The cache helper returns the user once; a result that arrives after the activity is
        // destroyed is dropped.
        ImUserCacheHelper.getUserReturnOnce(conversationId, simpleUserEntity -> {

            if (!isDestroyed()) {
                // An unregistered user gets a popup, and finish runs when the popup reports back;
                // otherwise the entity becomes the target and the title falls back to the
                // conversation id when the name is empty.
                if (simpleUserEntity.isUnregisterUser()) {
                    PopupWindowToast.show("此用户已注销账户", PopupWindowToast.iconSign, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            finish();
                        }
                    });
                } else {
                    targetChatUser = simpleUserEntity;
                    if (StringUtils.isEmpty(simpleUserEntity.getName())) {
                        titleBarMessage.getCenterTitleView().setText(conversationId);
                    } else {
                        titleBarMessage.getCenterTitleView().setText(simpleUserEntity.getName());
                    }
                }
            }
        });
    }

    private void initializeAndRefreshUser(int type) {
        // Reports the already-held user and the given type at once, so listeners and the title do
        // not wait for the network.
        onSingleChatDataLoadFinished(new Tuple2<>(type, targetChatUser));

        // Because netDataRequest is true the pipeline goes straight to remote, so isFromRemote is
        // true whenever this callback runs. onSingleChatUserUpdated has already replaced
        // targetChatUser by then.
        loadOrRefreshChatUser(true, new RxJavas.RunnableEx<Boolean>() {
            @Override
            public boolean run(Boolean isFromRemote) {
                onSingleChatDataLoadFinished(new Tuple2<>(type, targetChatUser));

                if (isFromRemote) {
                    // Only remote data is checked for an unregistered account; a hit closes the
                    // screen after 500 ms.
                    checkChatUser(targetChatUser);
                }

                notifyChatShareDataLoaded();
                return true;
            }
        });
    }

    private void loadAndRefreshUser(int type) {
        // Cache-first load. On a cache hit (isFromRemote false) a remote refresh starts, so
        // listeners are notified twice: once from cache here, and again when
        // refreshAndCheckChatUser finishes. A cache miss goes remote and notifies once.
        loadOrRefreshChatUser(false, new RxJavas.RunnableEx<Boolean>() {
            @Override
            public boolean run(Boolean isFromRemote) {
                if (!isFromRemote) {
                    refreshAndCheckChatUser();
                }

                onSingleChatDataLoadFinished(new Tuple2<>(type, targetChatUser));

                notifyChatShareDataLoaded();
                return true;
            }
        });
    }

    private void refreshAndCheckChatUser() {
        refreshAndCheckChatUser(false);
    }

    /**
     * Remote-only reload of the target user; shouldLoadOnlineStatus adds an online-status fetch
     * once the type turns out to be 2.
     */
    private void refreshAndCheckChatUser(boolean shouldLoadOnlineStatus) {
        loadOrRefreshChatUser(true, new RxJavas.RunnableEx<Boolean>() {
            @Override
            public boolean run(Boolean isFromRemote) {

                // The type is resolved here only if still 0, now that targetChatUser holds fresh
                // data to extract it from.
                if (userType == 0) {
                    checkChatUserType();
                }

                if (shouldLoadOnlineStatus && userType == 2) {
                    titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);
                    loadAndUpdateChatUserOnlineStatus();
                }

                if (isFromRemote) {
                    if (checkChatUser(targetChatUser)) {
                        // This local shadows the field. The type extracted from the fresh entity
                        // reaches the field through onSingleChatDataLoadFinished, and only when it
                        // is non-zero.
                        int userType = extractImUserType(targetChatUser);
                        onSingleChatDataLoadFinished(new Tuple2<>(userType, targetChatUser));
                    }
                }

                notifyChatShareDataLoaded();
                return true;
            }
        });
    }

    void refreshAndCheckChatGroup() {
        // bypassCache is true, so this goes to remote. A group that fails checkChatGroup (not
        // joined, dismissed, frozen, or screen finishing) returns before listeners are notified.
        loadOrRefreshChatGroup(true, new RunnableEx<Boolean>() {
            @Override
            public boolean run(Boolean isFromRemote) {
                if (isFromRemote) {
                    if (!checkChatGroup(targetChatGroup)) {
                        return true;
                    }
                }

                notifyChatShareDataLoaded();
                return true;
            }
        });
    }

    private void initializeForGroupChat(Intent intent) {
        imAnnouncementLayout = findViewById(R.id.im_layout_announcement);
        // The announcement views are wired only when the layout exists in this layout file.
        if (imAnnouncementLayout != null) {
            imTvAnnouncement = imAnnouncementLayout.findViewById(R.id.im_tv_announcement);
            showAnnouncementForGroupChatIfNeeded();

            // Re-evaluates the banner whenever an announcement for this group is updated or marked
            // read.
            ImEventBusHelperInternal.getGroupAnnouncementUpdatedOrReadObservable().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String groupId) {
                    if (conversationId.equals(groupId)) {
                        showAnnouncementForGroupChatIfNeeded();
                    }
                }
            });

            imAnnouncementLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onRealClick(View v) {
                    if (ImChatActivity.this.isDestroyed() || ImChatActivity.this.isFinishing()) {
                        return;
                    }

                    if (targetChatGroup == null) {
                        return;
                    }

                    ChatGroupDetailActivity.actionStart(ImChatActivity.this, conversationId, targetChatGroup);
                    // Marks read after opening the detail page; markChatGroupAnnouncementRead acts
                    // only while the banner is visible.
                    markChatGroupAnnouncementRead();
                }
            });
        }

        // Records whether the face-to-face notice was already saved here, so the asynchronous load
        // below does not save it again.
        boolean msgSaved = false;
        // 面对面新建的群，群主首次进入时保存入群口令提示
        boolean isFaceToFaceGroupCreated = intent.getBooleanExtra("key_is_f2f_new_group", false);
        if (isFaceToFaceGroupCreated) {

            // The notice is saved only into an empty conversation and only when the current user's
            // long id equals the group's admin id. Both checks need targetChatGroup from the
            // intent.
            if (ImNotificationMessageHelper.getAllLocalMessage(conversationId).size() <= 0) {
                if (targetChatGroup != null && targetChatGroup.getAdminUserId() == UserProfileUtils.getUserIdLong()) {
                    saveFaceToFaceGroupNotificationMessage(intent);
                    // Posts the group on the "chat_user_msg_saved" channel after the local record
                    // is written.
                    LiveEventBus.get("chat_user_msg_saved").post(targetChatGroup);
                    msgSaved = true;
                }
            }
        }

        // Loads cache-first when there is no group, the group has no member list, or it is a new
        // face-to-face group; otherwise it refreshes from remote directly.
        if (targetChatGroup == null || targetChatGroup.getMembers() == null || isFaceToFaceGroupCreated) {
            // Copied into an effectively final local so the anonymous callback can read it.
            boolean initialMsgPosted = msgSaved;

            loadOrRefreshChatGroup(new RunnableEx<Boolean>() {
                @Override
                public boolean run(Boolean isFromRemote) {
                    if (isFromRemote) {
                        if (!checkChatGroup(targetChatGroup)) {
                            return true;
                        }
                    }

                    // Second chance for the face-to-face notice once group data is available,
                    // under the same empty-conversation and admin conditions.
                    if (!initialMsgPosted && isFaceToFaceGroupCreated) {

                        if (ImNotificationMessageHelper.getAllLocalMessage(conversationId).size() <= 0) {
                            if (targetChatGroup != null && targetChatGroup.getAdminUserId() == UserProfileUtils.getUserIdLong()) {
                                saveFaceToFaceGroupNotificationMessage(intent);
                                LiveEventBus.get("chat_user_msg_saved").post(targetChatGroup);
                            }
                        }
                    }

                    // A cache hit is followed by a remote refresh, which validates the group and
                    // notifies listeners again.
                    if (!isFromRemote) {
                        refreshAndCheckChatGroup();
                    }

                    notifyChatShareDataLoaded();

                    return true;
                }
            });
        } else {
            refreshAndCheckChatGroup();
        }

        // adminChange carries the group id first and a member IM id second. When both match this
        // group and the current user, the UI is told the user is not muted.
        ImEventBusHelperInternal.observeGroupOrRoomAdminChanged(this, new ImEventBusHelperInternal.ObserverImpl<Tuple3<String, String, String>>() {
            @Override
            public void onChanged(Tuple3<String, String, String> adminChange) {
                if (ImChatActivity.this.isDestroyed()) {
                    return;
                }

                if (conversationId.equals(adminChange.first) && UserProfileUtils.getRongYunId().equals(adminChange.second)) {
                    ImEventBusHelperInternal.getInstance().notifyMeBeMuteOrCancelForUi(conversationId, false);
                }
            }
        });

        // Quitting this group from anywhere finishes the screen.
        ImEventBusHelperInternal.getInstance().getUserQuitChatGroup().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (conversationId.equals(s)) {
                    LogUtils.debug("IM_ON_QUIT_GROUP");
                    ImChatActivity.this.finish();
                }
            }
        });

        new IMGroupChatEventHelper(this, new IMGroupChatEventHelper.GroupChatChecker() {
            @Override
            public boolean matchChatGroup(String rongYunGroupId) {
                // Restricts the helper's group events to this conversation; a null conversationId
                // matches nothing.
                return conversationId != null && conversationId.equals(rongYunGroupId);
            }
        }, true).register();

        // Leave and kick events share handleChatGroupUserLeave, and both are ignored once the
        // screen is finishing or destroyed.
        ImEventBusHelperInternal.getUserLeaveChatGroupObservable().observe(this, new Observer<Tuple2<String, ChatGroupEntity>>() {
            @Override
            public void onChanged(Tuple2<String, ChatGroupEntity> o) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                ImChatActivity.this.handleChatGroupUserLeave(o);
            }
        });

        ImEventBusHelperInternal.getIKikUserFromGroupObservable().observe(this, new Observer<Tuple2<String, ChatGroupEntity>>() {
            @Override
            public void onChanged(Tuple2<String, ChatGroupEntity> o) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                ImChatActivity.this.handleChatGroupUserLeave(o);
            }
        });

        ImEventBusHelperInternal.getUserJoinChatGroupObservable().observe(this, new Observer<Tuple3<String, ChatGroupEntity, ImUserEntity>>() {
            @Override
            public void onChanged(Tuple3<String, ChatGroupEntity, ImUserEntity> o) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                ImChatActivity.this.handleChatGroupUserJoin(o);
            }
        });

        // Group updates for other ids, or without an entity, are ignored; otherwise the entity
        // replaces the held one and the background is reconsidered.
        ImEventBusHelperInternal.getInstance().getUserUpdateChatGroupObservable().observe(this, new Observer<Tuple2<String, ChatGroupEntity>>() {
            @Override
            public void onChanged(Tuple2<String, ChatGroupEntity> v) {
                if (v.first.equals(conversationId) && v.second != null) {
                    onGroupChatEntityUpdated(v.second);
                    updateChatGroupBackground(v.second);
                }
            }
        });

        // The hook lives as long as the process, so it is added once per group and keeps only the
        // group id, not this screen.
        String groupId = conversationId;
        // HashSet.add returns false for an id already present, which skips the registration; a
        // null id is never registered.
        if (groupId != null && GROUP_VIDEO_CALL_HOOKS.add(groupId)) {
            ImEventBusHelperInternal.getImSendGroupVideoCallFinishMsg(groupId, o -> {
                // The callback captures only groupId and writes a local notification record into
                // that group conversation.
                ImNotificationMessageHelper.saveTextNotificationMessageRecord(groupId, EMMessage.ChatType.GroupChat, "视频通话已结束");
            });
        }
    }

    private void finishIfGroupOwnerRemoved(String rongYunGroupId) {
        // Acts only for this conversation; finish runs when the popup reports back, not right
        // away.
        if (conversationId.equals(rongYunGroupId)) {
            PopupWindowToast.show("你已被群主移除群聊", R.drawable.common_sign_white, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    finish();
                }
            });
        }
    }

    private void saveFaceToFaceGroupNotificationMessage(Intent intent) {
        // 面对面建群的入群口令提示
        String s = String.format("你发起了群聊，身边的朋友输入<font color=\"#6989E8\">%s</font>加入", intent.getStringExtra("key_f2f_code"));
        ImNotificationMessageHelper.saveTextNotificationMessageRecord(conversationId, EMMessage.ChatType.GroupChat, s);
    }

    private void handleChatGroupUserJoin(Tuple3<String, ChatGroupEntity, ImUserEntity> v) {
        String rongYunGroupId = v.first;

        // Events for other groups are ignored.
        if (conversationId.equals(rongYunGroupId)) {

            ChatGroupEntity chatGroup = null;

            // The event's group replaces the held one when nothing is held, or when the held
            // group's getMaxMemberNum() differs from the event group's getMemberNum().
            if (v.second != null) {
                if (targetChatGroup != null) {
                    //targetChatGroup的群聊成员数和事件中的人数不一样
                    if (targetChatGroup.getMaxMemberNum() != v.second.getMemberNum()) {
                        chatGroup = v.second;
                    }
                } else {
                    //targetChatGroup为空
                    chatGroup = v.second;
                }
            }

            String title = null;
            if (null != chatGroup) {
                onGroupChatEntityUpdated(chatGroup);
            } else {
                if (targetChatGroup != null) {
                    // Otherwise only the title changes, to the held count plus one, e.g. name Team
                    // with memberNum 5 gives Team(6). The held entity is not modified, so each
                    // such event counts from the same stored number.
                    title = targetChatGroup.getName() + "(" +(targetChatGroup.getMemberNum() + 1) + ")";
                }

                if (title != null) {
                    titleBarMessage.getCenterTitleView().setText(title);
                }
            }
        }
    }

    private void handleChatGroupUserLeave(Tuple2<String, ChatGroupEntity> v) {
        String rongYunGroupId = v.first;

        // Same selection rule as the join handler, but the title fallback subtracts one from the
        // held member count.
        if (conversationId.equals(rongYunGroupId)) {

            ChatGroupEntity chatGroup = null;

            if (v.second != null) {
                if (targetChatGroup != null) {
                    //targetChatGroup的群聊成员数和事件中的人数不一样
                    if (targetChatGroup.getMaxMemberNum() != v.second.getMemberNum()) {
                        chatGroup = v.second;
                    }
                } else {
                    //targetChatGroup为空
                    chatGroup = v.second;
                }
            }

            String title = null;
            if (null != chatGroup) {
                onGroupChatEntityUpdated(chatGroup);
            } else {

                if (targetChatGroup != null) {
                    // e.g. name Team with memberNum 5 gives Team(4); the stored entity keeps 5.
                    title = targetChatGroup.getName() + "(" +(targetChatGroup.getMemberNum() - 1) + ")";
                }

                if (title != null) {
                    titleBarMessage.getCenterTitleView().setText(title);
                }
            }
        }
    }

    private boolean checkChatUser(ImUserEntity chatUser) {

        // A screen that is already finishing reports false without showing anything.
        if (isFinishing()) {
            return false;
        }

        // An unregistered target shows a popup and closes the screen after 500 ms; callers then
        // skip any follow-up work.
        if (chatUser.isUnregisterUser()) {
            PopupWindowToast.show("此用户已注销账户", PopupWindowToast.iconSign);
            finishAsync(500L);
            return false;
        }

        return true;
    }

    /**
     * Checks run in order: finishing, not joined, dismissed, frozen. The first that fails shows
     * its message and returns false. A group that is not joined also opens the group detail page
     * before closing. chatGroup must be non-null.
     */
    private boolean checkChatGroup(BaseChatGroupEntity chatGroup) {
        if (isFinishing()) {
            return false;
        }

        if (!chatGroup.isJoin()) {
            PopupWindowToast.show("你未加入此群", PopupWindowToast.iconSign);
            ChatGroupDetailActivity.actionStart(this, conversationId, chatGroup);
            finishAsync(500L);
            return false;
        }

        // 群状态，DISMISS-解散 FREEZE-冻结 (群聊解散或群聊冻结，用户返回上级页面)
        if ("DISMISS".equals(chatGroup.getStatus())) {
            String reason = chatGroup.getReason();
            PopupWindowToast.show(TextUtils.isEmpty(reason) ? "聊天群已被解散" : reason, PopupWindowToast.iconSign);
            finishAsync(500L);
            return false;
        }

        if ("FREEZE".equals(chatGroup.getStatus())) {
            String reason = chatGroup.getReason();
            PopupWindowToast.show(TextUtils.isEmpty(reason) ? "聊天群已被冻结" : reason, PopupWindowToast.iconSign);
            finishAsync(500L);
            return false;
        }

        // Each passing check re-broadcasts the mute state from isGag, so the input UI follows the
        // server's flag.
        if (chatGroup.isGag()) {
            ImEventBusHelperInternal.getInstance().notifyMeBeMuteOrCancelForUi(conversationId, true);
        } else {
            ImEventBusHelperInternal.getInstance().notifyMeBeMuteOrCancelForUi(conversationId, false);
        }

        return true;
    }

    private void loadOrRefreshChatUser(boolean netDataRequest, RunnableEx<Boolean> runnable){
        loadOrRefreshChatUserV2(netDataRequest, runnable, null);
    }

    private void loadOrRefreshChatUserV2(boolean netDataRequest, RunnableEx<Boolean> runnable, RunnableEx<Tuple2<Boolean, ImUserEntity>> runnableTuple){

        // A destroyed activity starts nothing, so neither callback ever runs.
        if (isDestroyed()) {
            return;
        }

        // Disposing the previous load means only the latest request can update the screen.
        if (mUserDisposable != null) {
            mUserDisposable.dispose();
        }

        mUserDisposable = Observable.fromCallable(new Callable<DataWrapper<ImUserEntity>>() {
                    @Override
                    public DataWrapper<ImUserEntity> call() throws Exception {

                        // RxJava 3 does not allow fromCallable to emit null, so an empty
                        // DataWrapper stands for skip the cache or cache miss.
                        if (netDataRequest) {
                            return new DataWrapper<>(null);
                        }

                        ImUserEntity cacheUser = ImUserCacheHelper.getImUserFromCache(conversationId);

                        if (cacheUser == null) {
                            return new DataWrapper<>(null);
                        }

                        return new DataWrapper<>(cacheUser);
                    }
                }).concatMap(new Function<DataWrapper<ImUserEntity>, ObservableSource<Tuple2<Boolean, ImUserEntity>>>() {
                    @Override
                    public ObservableSource<Tuple2<Boolean, ImUserEntity>> apply(DataWrapper<ImUserEntity> v) throws Throwable {
                        // An empty wrapper switches to a remote load. Each remote entity is saved
                        // to the cache on the IO thread and tagged true as remote.
                        if (v.obj == null) {

                            return ImUserCacheHelperV2.loadRemoteUser(conversationId, true)
                                    .doOnNext(new Consumer<ImUserEntity>() {
                                        @Override
                                        public void accept(ImUserEntity imUserEntity) throws Throwable {
                                            ImUserCacheHelper.saveImUser(imUserEntity);
                                        }
                                    }).map(new Function<ImUserEntity, Tuple2<Boolean, ImUserEntity>>() {
                                        @Override
                                        public Tuple2<Boolean, ImUserEntity> apply(ImUserEntity userEntity) throws Throwable {
                                            return new Tuple2<>(true, userEntity);
                                        }
                                    });
                        }

                        // A cache hit is tagged false so callers know a remote refresh may still
                        // be needed.
                        return Observable.just(new Tuple2<>(false, v.obj));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<Tuple2<Boolean, ImUserEntity>>(){
                    @Override
                    public void onNext(Tuple2<Boolean, ImUserEntity> chatUser) {
                        super.onNext(chatUser);

                        // Cleared only if no newer load has replaced this observer.
                        if (mUserDisposable == this){
                            mUserDisposable = null;
                        }

                        if (isDestroyed()) {
                            return;
                        }

                        // The user is applied before the callbacks run, so they see the updated
                        // targetChatUser unless the entity was null or the screen is finishing.
                        onSingleChatUserUpdated(chatUser.second);

                        if (runnable != null) {
                            runnable.run(chatUser.first);
                        }

                        if (runnableTuple != null) {
                            runnableTuple.run(chatUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (mUserDisposable == this){
                            mUserDisposable = null;
                        }
                    }
                });
    }

    private void loadOrRefreshChatGroup(boolean bypassCache, RunnableEx<Boolean> runnable){
        loadOrRefreshChatGroupV2(bypassCache, runnable);
    }

    private void loadOrRefreshChatGroupV2(boolean bypassCache, RunnableEx<Boolean> runnableEx){
        if (isDestroyed()) {
            return;
        }

        if (mGroupDisposable != null) {
            mGroupDisposable.dispose();
        }

        mGroupDisposable = Observable.fromCallable(new Callable<DataWrapper<ChatGroupEntity>>() {
                    @Override
                    public DataWrapper<ChatGroupEntity> call() throws Exception {
                        // The cache is read even when bypassing it; bypassCache only decides
                        // whether the cached value is used.
                        ChatGroupEntity chatGroup = ImGroupCacheHelper.getChatGroupFromCache(conversationId);

                        if (chatGroup == null || bypassCache) {
                            return new DataWrapper<>(null);
                        }

                        return new DataWrapper<>(chatGroup);
                    }
                }).concatMap(new Function<DataWrapper<ChatGroupEntity>, ObservableSource<Tuple2<Boolean, ChatGroupEntity>>>() {
                    @Override
                    public ObservableSource<Tuple2<Boolean, ChatGroupEntity>> apply(DataWrapper<ChatGroupEntity> v) throws Throwable {
                        if (v.obj == null) {
                            return ImGroupCacheHelperV2.loadRemoteChatGroup(null, conversationId)
                                    .doOnNext(new Consumer<ChatGroupEntity>() {
                                        @Override
                                        public void accept(ChatGroupEntity group) throws Throwable {
                                            ImGroupCacheHelper.saveChatGroup(conversationId, group);
                                        }
                                    }).map(new Function<ChatGroupEntity, Tuple2<Boolean, ChatGroupEntity>>() {
                                        @Override
                                        public Tuple2<Boolean, ChatGroupEntity> apply(ChatGroupEntity group) throws Throwable {
                                            return new Tuple2<>(true, group);
                                        }
                                    });
                        }

                        return Observable.just(new Tuple2<>(false, v.obj));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<Tuple2<Boolean, ChatGroupEntity>>(){
                    @Override
                    public void onNext(Tuple2<Boolean, ChatGroupEntity> chatGroup) {
                        super.onNext(chatGroup);

                        if (mGroupDisposable == this){
                            mGroupDisposable = null;
                        }

                        if (isDestroyed()) {
                            return;
                        }

                        onGroupChatEntityUpdated(chatGroup.second);

                        if (runnableEx != null) {
                            runnableEx.run(chatGroup.first);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (mGroupDisposable == this){
                            mGroupDisposable = null;
                        }

                        if (isDestroyed()) {
                            return;
                        }

                        // Only a business-code 404 is handled: it shows a popup, removes the local
                        // group conversation and closes after 500 ms. Other failures are dropped.
                        BusinessErrorException exception = ExceptionHandel.INSTANCE.handleException(e);

                        if (exception != null && exception.isBusinessCodeError() && exception.getCode() == 404) {
                            PopupWindowToast.show("此群不存在", PopupWindowToast.iconSign);
                            ImChannelHelper.removeConversation(conversationId, EMConversation.EMConversationType.GroupChat, true);
                            ImChatActivity.this.finishAsync(500L);
                        }
                    }
                });
    }

    private void loadOrRefreshChatGroup(RunnableEx<Boolean> runnable){
        // Defaults to cache-first; refreshAndCheckChatGroup is the remote-only path.
        loadOrRefreshChatGroup(false, runnable);
    }

    private void showAnnouncementForGroupChatIfNeeded() {
        // Hidden first, so every early return or missing text leaves the banner hidden.
        imAnnouncementLayout.setVisibility(View.GONE);

        if (chatType != ImChatService.CHAT_TYPE_GROUP) {
            return;
        }

        // Shown only when a new announcement is flagged. The text comes from the helper and falls
        // back to the cached group's announcement; if both are empty the banner stays hidden.
        if (ImGroupCacheHelperV2.isGroupNewAnnouncementReceived(conversationId)) {
            String groupAnnouncement = ImGroupCacheHelperV2.getNewGroupAnnouncement(conversationId);

            if (!TextUtils.isEmpty(groupAnnouncement)){
                imAnnouncementLayout.setVisibility(View.VISIBLE);
                imTvAnnouncement.setText(groupAnnouncement);
            } else {

                ChatGroupEntity cachedChatGroup = ImGroupCacheHelper.getChatGroupFromCache(conversationId);
                if (cachedChatGroup != null && !TextUtils.isEmpty(cachedChatGroup.getAnnouncement())){
                    imAnnouncementLayout.setVisibility(View.VISIBLE);
                    imTvAnnouncement.setText(cachedChatGroup.getAnnouncement());
                }
            }
        }
    }

    private void initChatFragment() {
        // 初始化fragment
        fragment = new ChatFragment();
        //传入参数
        Bundle args = new Bundle();

        // The greeting is forwarded only when non-empty, so the fragment sees no key at all
        // otherwise.
        if (!StringUtils.isEmpty(greeting)) {
            args.putString("key_greeting", greeting);
        }

        args.putString("key_conversation_id", conversationId);
        args.putInt("key_chat_type", chatType);
        args.putString("history_msg_id", historyMsgId);
        // The roaming flag comes from IMStarter's model at the moment the fragment is built.
        args.putBoolean("key_chat_roaming", IMStarter.getInstance().getModel().isMsgRoaming());
        // The fragment is attached only for a non-empty id. replace swaps out whatever fragment
        // the container held, which is how onNewIntent installs the new one.
        if (!TextUtils.isEmpty(conversationId)) {
            fragment.setArguments(args);
            FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fl_fragment, "chat");
        }
    }

    private void setTitleBarRight() {
        View rightIcon = titleBarMessage.getRightImageView();

        if (rightIcon == null) {
            return;
        }

        // Single chats start with the icon hidden until setTitleBarRightVisibility learns the
        // type; groups show it at once.
        if (chatType == ImChatService.CHAT_TYPE_SINGLE) {

            titleBarMessage.setRightImageViewResource(R.drawable.common_more);
            rightIcon.setVisibility(View.GONE);
        } else {
            titleBarMessage.setRightImageViewResource(R.drawable.common_more);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleBarRightVisibility() {
        View rightIcon = titleBarMessage.getRightImageView();

        if (rightIcon == null) {
            return;
        }

        // In single chat the icon shows only for type 2; customer-service, system and unresolved
        // targets keep it hidden. Groups always show it.
        if (chatType == ImChatService.CHAT_TYPE_SINGLE) {
            if (isExactCustomerService()) {
                rightIcon.setVisibility(View.GONE);
            } else if (isExactNormalUser()){
                rightIcon.setVisibility(View.VISIBLE);
            } else{
                rightIcon.setVisibility(View.GONE);
            }
        } else {
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // setIntent comes first because checkChatUserType and initializeForGroupChat read
            // extras through getIntent(). userType, targetChatUser, targetChatGroup and the
            // relation state are cleared so the new target is resolved afresh.
            setIntent(intent);
            initIntent(intent);
            userType = 0;
            targetChatUser = null;
            targetChatGroup = null;
            targetUserId = null;
            userRelation = null;
            messageMaxCount = null;
            // Replaces the fragment in the container; the listener is attached here because
            // initListener does this only on the first launch.
            initChatFragment();
            fragment.setOnFragmentInfoListener(this);
            // Reruns the whole setup for the new target, including title, background, loads and
            // event registrations.
            initData();
        }
    }

    /**
     * Invalid when the entity is null, lacks an id or an IM id, or has userType -1; the Boolean
     * result is unboxed where it is used in conditions.
     */
    private Boolean checkUserValid(ImUserEntity chatUser) {
        boolean valid = false;
        if (chatUser == null) {
            return valid;
        }

        if (chatUser.id == null) {
            return valid;
        }

        if (chatUser.imId() == null) {
            return valid;
        }

        if (chatUser.userType == -1) {
            return valid;
        }

        return true;
    }

    private void checkChatUserType() {
        // An already valid type is kept, so the intent flags are consulted only while the type is
        // unresolved.
        if (ImSharedPrefHelper.isValidImUserType(userType)) {
            return;
        }

        Bundle extras = getIntent().getExtras();
        Boolean isCustomerServiceFromIntent = null;
        Boolean isNormalUserFromIntent = null;
        if (extras != null) {
            // The customer-service key wins; the normal-user key is read only when the
            // customer-service key is absent.
            if (extras.containsKey("key_is_customer_service")) {
                isCustomerServiceFromIntent = getIntent().getBooleanExtra("key_is_customer_service", false);
            } else if (extras.containsKey("key_is_normal_user")) {
                isNormalUserFromIntent = getIntent().getBooleanExtra("key_is_normal_user", false);
            }
        }

        if (isCustomerServiceFromIntent != null) {
            // true maps to 11 or 2 and false maps to 0, e.g. key_is_normal_user=false gives 0.
            userType = isCustomerServiceFromIntent ? 11 : 0;
        } else if (isNormalUserFromIntent != null) {
            userType = isNormalUserFromIntent ? 2 : 0;
        } else {
            userType = 0;
        }

        // Still 0 falls back to the held user's type; this runs with a null user when no entity
        // has been loaded.
        if (userType == 0) {
            userType = extractImUserType(targetChatUser);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        //titleview按钮点击事件
        titleBarMessage.getLeftImageView().setOnClickListener(v -> onBackPressed());
        fragment.setOnFragmentInfoListener(this);
        // Clicks are throttled to one per 1000 ms. Single chat opens the settings page only for
        // type 2, and group chat opens the detail page only once a group is held.
        titleBarMessage.getRightImageView().setOnClickListener(new OnSingleClickListener(v -> {

            if (isDestroyed()|| isFinishing()) {
                return;
            }

            if (chatType == ImChatService.CHAT_TYPE_SINGLE) {
                // to chat detail

                if (isExactNormalUser()) {
                    SingleChatDetailAndSettingActivity.actionStart(this, conversationId, targetChatUser, true);
                }
            } else if (chatType == ImChatService.CHAT_TYPE_GROUP) {

                if (targetChatGroup == null) {
                    return;
                }
                ChatGroupDetailActivity.actionStart(ImChatActivity.this, conversationId, targetChatGroup);
            }

        }, 1000L));
    }

    @Override
    public void setFitSystem(boolean fitSystemForTheme) {
    }

    private void showEventSnackBar(EaseIMEvent event){
        if (event == null){
            return ;
        }

        // Only message-change events produce a snackbar.
        if (event.isMessageChange()){
            showSnackBar(event.event);
        }
    }

    //非单聊不再调用
    private void cacheConversationIdIfNecessary() {
        if (conversationId == null) {
            return;
        }

        // Only customer-service targets are recorded in the shared preferences.
        if (isExactCustomerService()) {
            RxJavas.executeTask(new Runnable() {
                @Override
                public void run() {
                    // The type is read again on the background thread because it may change
                    // between scheduling and running.
                    if (isExactCustomerService()) {
                        ImSharedPrefHelper.saveUserAsCustomerService(conversationId);
                    } else {
                        getChatType();
                    }
                }
            });
        }
    }

    /**
     * Receives (type, user, fromRemote) from loadUserDataAndRelation. type.third is unboxed only
     * when type.second is non-null, and both producers of a non-null user set it, so the null
     * third from the type 11/12 path never reaches the unboxing.
     */
    private void onSingleChatCheckLoadedFromLoader(Tuple3<Integer, ImUserEntity, Boolean> type) {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        // This local Integer shadows the field; the field changes only through the explicit
        // this.userType assignments below.
        Integer userType = type.first;
        boolean checkOnlineStatus = false;

        if (type.second != null) {
            targetChatUser = type.second;
        }

        // Types 11 and 12 are stored directly and the relation event is posted without any user
        // id.
        if (userType != null && (userType.equals(11) || userType.equals(12))) {
            this.userType = userType;

            UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(null, conversationId, isExactCustomerService(), isExactSystemUser(), isTargetExactOperator());
            checkOnlineStatus = false;
        } else {
            // Without an entity the type stays unresolved here; the load paths further down
            // resolve it.
            if (type.second == null) {
                checkOnlineStatus = true;
            } else {
                ImUserEntity imUserEntity = type.second;
                // With an entity, the type is derived from it, the relation event carries its
                // follow and fan flags, and type 2 triggers an online-status fetch.
                this.userType = extractImUserType(imUserEntity);

                boolean isFollow = imUserEntity.isFollow();
                boolean isFan = imUserEntity.isFan();

                if (!isFollow) {
                    isFollow = isFan;
                }

                UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(imUserEntity.getUserIdString(), conversationId, imUserEntity.isFollow(), imUserEntity.isFan(), isExactCustomerService(), isExactSystemUser(), isTargetExactOperator());

                if (userType == 2) {
                    titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);
                    loadAndUpdateChatUserOnlineStatus();
                }

                checkOnlineStatus = false;
            }
        }

        if (isExactNormalUser()) {
            checkUserRelationAndMessageLimit();
        }

        if (type.second != null) {
            // Cache fallback data (third false) is shown, then refreshed from remote and checked
            // for an unregistered account. Remote data (third true) is checked at once.
            if (!type.third) {
                onSingleChatUserUpdated(type.second);

                loadOrRefreshChatUser(true, new RxJavas.RunnableEx<Boolean>() {
                    @Override
                    public boolean run(Boolean isFromRemote) {
                        onSingleChatUserUpdated(targetChatUser);

                        if (isFromRemote) {
                            checkChatUser(targetChatUser);
                        }

                        return true;
                    }
                });
            } else {
                onSingleChatUserUpdated(type.second);

                checkChatUser(type.second);
            }

            if (userType == 0) {
                checkChatUserType();
            }

            if (checkOnlineStatus && userType == 2) {
                titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);

                loadAndUpdateChatUserOnlineStatus();
            }
        } else{

            // No entity at all: load cache-first; a cache hit gets a remote refresh, and remote
            // data is checked. Then the type is resolved and online status is fetched for type 2.
            if (targetChatUser == null) {

                loadOrRefreshChatUser(false, new RxJavas.RunnableEx<Boolean>() {
                    @Override
                    public boolean run(Boolean isFromRemote) {
                        if (!isFromRemote) {
                            refreshAndCheckChatUser();
                        } else {
                            checkChatUser(targetChatUser);
                        }

                        if (userType == 0) {
                            checkChatUserType();
                        }

                        if (userType == 2) {
                            titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);
                            loadAndUpdateChatUserOnlineStatus();
                        }

                        return true;
                    }
                });
            } else {
                // An entity is already held, so only a remote refresh runs, with the online-status
                // flag passed along.
                refreshAndCheckChatUser(checkOnlineStatus);
            }
        }
    }

    private void loadUserDataAndRelation() {
        customerChecker = Observable.fromCallable(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // The stored type is read on an IO thread, because of the subscribeOn
                        // placed right after fromCallable.
                        return ImSharedPrefHelper.checkImUserType(conversationId);
                    }
                }).subscribeOn(Schedulers.io())
                .concatMap(new Function<Integer, ObservableSource<Tuple3<Integer, ImUserEntity, Boolean>>>() {
                    @Override
                    public ObservableSource<Tuple3<Integer, ImUserEntity, Boolean>> apply(Integer type) throws Throwable {
                        // Stored types 11 and 12 short-circuit with no user and no fromRemote
                        // flag.
                        if (type == 11
                                || type == 12) {
                            return Observable.just(new Tuple3<Integer, ImUserEntity, Boolean>(type, null, null));
                        }

                        return ImUserCacheHelperV2.loadRemoteUser(conversationId, true)
                                .map(new Function<ImUserEntity, Tuple3<Integer, ImUserEntity, Boolean>>() {
                                    @Override
                                    public Tuple3<Integer, ImUserEntity, Boolean> apply(ImUserEntity imUserEntity) throws Throwable {
                                       // A remote success caches the entity, derives its type and
                                       // persists that type for this conversation; the tuple
                                       // carries the derived type and true.
                                       ImUserCacheHelper.saveImUser(imUserEntity);

                                       int userType = extractImUserType(imUserEntity);

                                       ImSharedPrefHelper.saveUserAs(userType, conversationId);

                                        return new Tuple3<>(userType, imUserEntity, true);
                                    }
                                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Tuple3<Integer, ImUserEntity, Boolean>>>() {
                                    @Override
                                    public ObservableSource<? extends Tuple3<Integer, ImUserEntity, Boolean>> apply(Throwable throwable) throws Throwable {

                                        ImUserEntity cachedUser = ImUserCacheHelper.getImUserFromCache(conversationId);

                                        int userType = extractImUserType(cachedUser);

                                        ImSharedPrefHelper.saveUserAs(userType, conversationId);

                                        return Observable.just(new Tuple3<Integer, ImUserEntity, Boolean>(type, cachedUser, false));
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxJavas.ObserverAdapter<Tuple3<Integer, ImUserEntity, Boolean>>(){
                    @Override
                    public void onNext(Tuple3<Integer, ImUserEntity, Boolean> type) {
                        super.onNext(type);
                        // Cleared on success so onDestroy does not dispose a finished chain.
                        customerChecker = null;

                        ImChatActivity.this.onSingleChatCheckLoadedFromLoader(type);

                        ImChatActivity.this.notifyChatShareDataLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected boolean saveFragmentState() {
        return false;
    }

    /**
     * Current user's own profile, loaded by loadChatSettings for type 11 targets and read by
     * requireTranslateMessage.
     */
    private ImUserEntity mySelf;
    private String greeting;

    private void loadChatSettings() {
        String myImId = UserManager.getInstance().getUserProfile().getImProfileCompat().getImIdCompat();

        // With no own IM id, nothing is loaded and mySelf keeps its previous value.
        if (TextUtils.isEmpty(myImId)){
            return;
        }

        if (chatSettingDisposable != null){
            chatSettingDisposable.dispose();
            chatSettingDisposable = null;
        }

        // The loaded profile is stored in mySelf; errors leave it unchanged.
        chatSettingDisposable = ImUserCacheHelperV2.loadUserV2(myImId, 30, -1L)
                .subscribeWith(new RxJavas.ObserverAdapter<ImUserEntity>() {
                    @Override
                    public void onNext(ImUserEntity o) {
                        super.onNext(o);
                        mySelf = o;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void onSingleChatDataLoadFinished(Tuple2<Integer, ImUserEntity> chatUserType) {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        Integer userType = chatUserType.first;

        // A null or 0 type leaves the field untouched and posts nothing; any other type is stored
        // and announced.
        if (userType != null && userType != 0) {
            boolean isCustomerService = userType.equals(11);

            this.userType = userType;

            // Follow, fan and user id stay null when no entity is given, so the event then carries
            // the type flags only.
            Boolean isFollow = null;
            Boolean isFan = null;

            String imUserId = null;

            if (chatUserType.second != null) {
                ImUserEntity imUserEntity = chatUserType.second;

                isFollow = imUserEntity.isFollow();
                isFan = imUserEntity.isFan();
                imUserId = imUserEntity.getUserIdString();
            }

            UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(imUserId, conversationId, isFollow, isFan, isCustomerService, isExactSystemUser(), isTargetExactOperator());
        }

        // A non-null entity also refreshes the title, the right icon and the dubious-user hint.
        if (chatUserType.second != null) {
            onSingleChatUserUpdated(chatUserType.second);
        }
    }

    private void showSnackBar(String event) {
        Snackbar.make(titleBarMessage, event, Snackbar.LENGTH_SHORT).show();
    }

    private void setOrUpdateTitle() {
        // Group and chat-room screens hide the title layout, which holds the online-state line.
        if (chatType == ImChatService.CHAT_TYPE_GROUP) {
            titleBarMessage.getTitleLayout().setVisibility(View.GONE);
        } else if (chatType == ImChatService.CHAT_TYPE_CHATROOM) {
            titleBarMessage.getTitleLayout().setVisibility(View.GONE);
        } else {
            titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);

            // In single chat only type 2 shows it and fetches online state through the debounced
            // path; any other type hides it. onOtherTyping also calls this to restore the line
            // after typing ends.
            if (userType == 2) {
                titleBarMessage.getTitleLayout().setVisibility(View.VISIBLE);
                loadAndUpdateChatUserOnlineStatus(false);
            } else {
                titleBarMessage.getTitleLayout().setVisibility(View.GONE);
            }
        }
    }

    private void loadAndUpdateChatUserOnlineStatus(boolean fromRemote) {
        // The previous load is disposed first, so only the latest result updates the icon and
        // text.
        if (onlineDisposable != null) {
            onlineDisposable.dispose();
        }

        if (fromRemote) {
            // The remote and debounced paths both ignore results that arrive after the screen
            // starts finishing.
            onlineDisposable = ImUserOnlineHelper.loadUserOnlineStatusFromRemote(conversationId, ImChatActivity.this, new DisposableNetCallback<Tuple2<String, Boolean>>() {
                @Override
                public void onSuccess(Tuple2<String, Boolean> conversationIdTuple) {

                    if (ImChatActivity.this.isDestroyed()
                            || ImChatActivity.this.isFinishing()) {
                        return;
                    }

                    boolean onlineStatus = conversationIdTuple.second;
                    ImUserOnlineHelper.updateUserOnlineStatusUI(onlineStatus, titleBarMessage.getIvMidDownTitle(), titleBarMessage.getTvMidDownTitle());
                }
            });
        } else {
            onlineDisposable = ImUserOnlineHelper.loadUserOnlineStatusDebounce(conversationId, ImChatActivity.this, new RxJavas.ObserverAdapter<Tuple2<String, Boolean>>() {
                @Override
                public void onNext(Tuple2<String, Boolean> conversationIdTuple) {
                    super.onNext(conversationIdTuple);
                    if (ImChatActivity.this.isDestroyed()
                            || ImChatActivity.this.isFinishing()) {
                        return;
                    }

                    boolean onlineStatus = conversationIdTuple.second;
                    ImUserOnlineHelper.updateUserOnlineStatusUI(onlineStatus, titleBarMessage.getIvMidDownTitle(), titleBarMessage.getTvMidDownTitle());
                }
            });
        }
    }

    private void loadAndUpdateChatUserOnlineStatus() {
        // The no-argument form uses the remote path.
        loadAndUpdateChatUserOnlineStatus(true);
    }

    private void onSingleChatUserUpdated(ImUserEntity user) {
        // Null entities and a finishing screen are ignored, so targetChatUser is never set to null
        // from here.
        if (user == null) {
            return;
        }

        if (isDestroyed() || isFinishing()) {
            return;
        }

        targetChatUser = user;

        // An empty name falls back to the conversation id as the title.
        if (StringUtils.isEmpty(user.getName())) {
            titleBarMessage.getCenterTitleView().setText(conversationId);
        } else {
            titleBarMessage.getCenterTitleView().setText(user.getName());
        }

        setTitleBarRightVisibility();

        View userDubiousHintLayout = findViewById(R.id.im_layout_user_dubious_hint);

        // isDubious is a Boolean; the hint shows only for TRUE, while null and FALSE both hide it.
        if (user.isDubious() != null) {
            userDubiousHintLayout.setVisibility(user.isDubious() ? View.VISIBLE : View.GONE);
        } else {
            userDubiousHintLayout.setVisibility(View.GONE);
        }
    }

    private void followUser(){
        String userId = null;

        // The user id comes from the held user, then from the provider cache, and finally from a
        // remote load that calls followUser(String) itself.
        if (targetChatUser != null) {
            userId = targetChatUser.getUserIdString();
        } else {
            ImUserProvider.SimpleImUser simpleUser = ImUserProvider.getInstance().getUserFromCache(conversationId);
            if (simpleUser != null) {
                userId = simpleUser.userId;
            } else {
                ImUserCacheHelperV2.loadUser(conversationId, false, -1L, this, new RxJavas.ObserverAdapter<ImUserEntity>(){
                    @Override
                    public void onNext(ImUserEntity imUserEntity) {
                        super.onNext(imUserEntity);

                        // The loaded entity is cached in the provider before following, so the
                        // next lookup hits the cache.
                        ImUserProvider.getInstance().saveUserToCache(conversationId, imUserEntity);

                        String userId = imUserEntity.getUserIdString();
                        followUser(userId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        BusinessErrorException exception = ExceptionHandel.INSTANCE.handleException(e);
                        ErrorHandler.showErrorMessage(exception);
                    }
                });
            }
        }

        // Null when the asynchronous path was taken, which keeps the follow request from being
        // sent twice.
        if (userId != null) {
            followUser(userId);
        }
    }

    private void followUser(String userId){
        // Activity-scoped view model, so repeated follows reuse one instance.
        CommonUserViewModel userViewModel = ViewModelProviders.of(this).get(CommonUserViewModel.class);
        Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>> observer = new Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException> data) {

                // The observer removes itself on its first result, so each follow call is handled
                // once.
                userViewModel.removeObserver(this);

                // Only success updates state: a relation is created if missing, marked followed,
                // and its fan flag is copied from the returned user when that flag is non-null.
                if (data.second) {
                    SimpleUserRelationEntity relation = userRelation;

                    //同步本地关注状态
                    if (relation == null) {
                        userRelation = relation = new SimpleUserRelationEntity();
                    }

                    relation.setFollow(true);

                    RelationUserEntity user = data.forth;

                    if (user.isMyFan() != null) {
                        relation.setFan(user.isMyFan());
                    }

                    //发送本地通知
                    UserFollowEventHelper.postUserFollowEvent(userId, conversationId, true);
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(userId, conversationId, Boolean.valueOf(true), null, Boolean.valueOf(false));

                    // The hint is recomputed at once, e.g. a relation of follow and fan with count
                    // 3 takes the mutual branch; 3 < 100 sets MAX_VALUE and returns 21.
                    int messageLimitStatus = onUserRelationAndMessageLimitLoaded();

                    if (MESSAGE_LIMIT_DATA_RELATION_INVALID == messageLimitStatus
                            || MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID == messageLimitStatus) {
                        checkUserRelationAndMessageLimit();
                    } else if (MESSAGE_LIMIT_DATA_EMPTY == messageLimitStatus
                            || MESSAGE_LIMIT_DATA_RELATION_EMPTY == messageLimitStatus
                            || MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY == messageLimitStatus){
                        checkUserRelationAndMessageLimit();
                    } else {
                        // A normal result refetches the count from the server to confirm the new
                        // limit.
                        fetchMaxLimitCountAndCheckMessageLimitInternal();
                    }
                }
            }
        };

        userViewModel.followUser(true, userId, this, observer);
    }

    private int handleOnMessageSent() {

        if (userRelationHintLayout == null) {
            userRelationHintLayout = findViewById(R.id.im_layout_user_relation_hint);
        }

        // The same null checks as onUserRelationAndMessageLimitLoaded decide codes 10 and 11
        // before any view is touched.
        if (userRelation == null && messageMaxCount == null){
            userRelationHintLayout.setVisibility(View.GONE);
            return MESSAGE_LIMIT_DATA_EMPTY;
        } else if (userRelation == null){
            userRelationHintLayout.setVisibility(View.GONE);
            return MESSAGE_LIMIT_DATA_RELATION_EMPTY;
        } else {
            boolean isFan = userRelation.isFan();
            boolean isFollow = userRelation.isFollow();

            TextView tvUserRelationHint = userRelationHintLayout.findViewById(R.id.im_tv_user_relation_hint);
            TextView tvUserFollow= userRelationHintLayout.findViewById(R.id.im_tv_user_action_follow);

            // Mutual and fan-only relations set the count to Integer.MAX_VALUE whatever it was, so
            // sending never lowers it.
            if (isFollow && isFan) {

                if (messageMaxCount == null){
                    messageMaxCount = Integer.MAX_VALUE;

                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 100) {
                    messageMaxCount = Integer.MAX_VALUE;

                    return MESSAGE_LIMIT_DATA_RELATION_INVALID;
                }

                messageMaxCount = Integer.MAX_VALUE;
                userRelationHintLayout.setVisibility(View.GONE);
                return MESSAGE_LIMIT_DATA_NORMAL;
            } else if (!isFollow && isFan) {
                userRelationHintLayout.setVisibility(View.VISIBLE);
                tvUserRelationHint.setText("您未关注对方，在您回复前对方仅能发送3条消息，立即关注对方无限畅聊。");
                tvUserFollow.setVisibility(View.VISIBLE);
                tvUserFollow.setOnClickListener(new OnUserFollowClickListener());

                if (messageMaxCount == null){
                    messageMaxCount = Integer.MAX_VALUE;

                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 100) {
                    messageMaxCount = Integer.MAX_VALUE;

                    return MESSAGE_LIMIT_DATA_RELATION_INVALID;
                }

                messageMaxCount = Integer.MAX_VALUE;

                return MESSAGE_LIMIT_DATA_NORMAL;
            } else if (!isFan && isFollow) {

                // One-way follow spends one send, e.g. 3 becomes 2 and the hint reads 2/3,
                // returning 100; 0 becomes -1, which hides the hint and returns 22. MAX_VALUE
                // becomes MAX_VALUE - 1, which is above 3, so it also returns 22.
                if (messageMaxCount == null){
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                }

                messageMaxCount = messageMaxCount - 1;
                if (messageMaxCount < 0 || messageMaxCount > 3) {
                    userRelationHintLayout.setVisibility(View.GONE);
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID;
                } else {
                    userRelationHintLayout.setVisibility(View.VISIBLE);
                    tvUserRelationHint.setText(String.format("因对方未关注您，在对方回复前，您还能发送%s/3条消息。对方关注后取消消息限制。", messageMaxCount));
                    tvUserFollow.setVisibility(View.GONE);

                    return MESSAGE_LIMIT_DATA_NORMAL;
                }
            } else {
                // Neither side following zeroes the count and hides the hint.
                messageMaxCount = 0;
                userRelationHintLayout.setVisibility(View.GONE);
                return MESSAGE_LIMIT_DATA_RELATION_INVALID;
            }
        }
    }

    final int handleOnMessageReceived() {

        if (userRelationHintLayout == null) {
            userRelationHintLayout = findViewById(R.id.im_layout_user_relation_hint);
        }

        if (userRelation == null && messageMaxCount == null){
            userRelationHintLayout.setVisibility(View.GONE);
            return MESSAGE_LIMIT_DATA_EMPTY;
        } else if (userRelation == null){
            userRelationHintLayout.setVisibility(View.GONE);
            return MESSAGE_LIMIT_DATA_RELATION_EMPTY;
        } else {
            boolean isFan = userRelation.isFan();
            boolean isFollow = userRelation.isFollow();

            TextView tvUserRelationHint = userRelationHintLayout.findViewById(R.id.im_tv_user_relation_hint);
            TextView tvUserFollow= userRelationHintLayout.findViewById(R.id.im_tv_user_action_follow);

            // Mutual and fan-only relations with a null count or a count below 100 return 12 or 21
            // without changing anything.
            if (isFollow && isFan) {

                if (messageMaxCount == null){
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 100) {
                    return MESSAGE_LIMIT_DATA_RELATION_INVALID;
                }

                messageMaxCount = Integer.MAX_VALUE;
                userRelationHintLayout.setVisibility(View.GONE);
                return MESSAGE_LIMIT_DATA_NORMAL;
            } else if (!isFollow && isFan) {

                if (messageMaxCount == null){
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 100) {

                    return MESSAGE_LIMIT_DATA_RELATION_INVALID;
                }

                messageMaxCount = Integer.MAX_VALUE;
                userRelationHintLayout.setVisibility(View.VISIBLE);
                tvUserRelationHint.setText("您未关注对方，在您回复前对方仅能发送3条消息，立即关注对方无限畅聊。");
                tvUserFollow.setVisibility(View.VISIBLE);
                tvUserFollow.setOnClickListener(new OnUserFollowClickListener());

                return MESSAGE_LIMIT_DATA_NORMAL;
            } else if (!isFan && isFollow) {

                // Under a one-way follow an incoming message resets the allowance to 3 and shows
                // 3/3. The return value still reports the prior state: null gives 12, 7 gives 22,
                // and 1 gives 100.
                if (messageMaxCount == null){
                    messageMaxCount = 3;
                    userRelationHintLayout.setVisibility(View.VISIBLE);
                    tvUserRelationHint.setText(String.format("因对方未关注您，在对方回复前，您还能发送%s/3条消息。对方关注后取消消息限制。", messageMaxCount));
                    tvUserFollow.setVisibility(View.GONE);
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 0 || messageMaxCount > 3) {
                    messageMaxCount = 3;
                    userRelationHintLayout.setVisibility(View.VISIBLE);
                    tvUserRelationHint.setText(String.format("因对方未关注您，在对方回复前，您还能发送%s/3条消息。对方关注后取消消息限制。", messageMaxCount));
                    tvUserFollow.setVisibility(View.GONE);
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID;
                }

                messageMaxCount = 3;
                userRelationHintLayout.setVisibility(View.VISIBLE);
                tvUserRelationHint.setText(String.format("因对方未关注您，在对方回复前，您还能发送%s/3条消息。对方关注后取消消息限制。", messageMaxCount));
                tvUserFollow.setVisibility(View.GONE);
                return MESSAGE_LIMIT_DATA_NORMAL;
            } else {
                messageMaxCount = 0;
                userRelationHintLayout.setVisibility(View.GONE);
                return MESSAGE_LIMIT_DATA_RELATION_INVALID;
            }
        }
    }

    /**
     * Attached by the hint methods each time the fan-only branch runs; each new instance replaces
     * the previous listener on the follow button.
     */
    private class OnUserFollowClickListener extends SingleClickListener{

        public OnUserFollowClickListener(){
        }

        @Override
        public void onRealClick(View v) {

            followUser();
        }
    }

    final void checkUserRelationAndMessageLimit(){
    }

    private void loadUserInternalAndNext(String conversationId, LifecycleOwner lifecycleOwner, RunnableEx<ImUserEntity> next){
        // The loaded user is cached in the provider and its id stored in targetUserId before next
        // runs; errors end the chain silently.
        ImUserCacheHelperV2.loadUser(conversationId, false, -1L, lifecycleOwner, new RxJavas.ObserverAdapter<ImUserEntity>(){
            @Override
            public void onNext(ImUserEntity imUserEntity) {
                super.onNext(imUserEntity);

                ImUserProvider.getInstance().saveUserToCache(conversationId, imUserEntity);
                targetUserId = imUserEntity.getUserIdString();

                if (next != null) {
                    next.run(imUserEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void loadUserInternalAndCheckMessageLimit(String conversationId, LifecycleOwner lifecycleOwner, RunnableEx<Tuple2<Integer, Object>> next){
        ImUserCacheHelperV2.loadUser(conversationId, false, -1L, lifecycleOwner, new RxJavas.ObserverAdapter<ImUserEntity>(){
            @Override
            public void onNext(ImUserEntity imUserEntity) {
                super.onNext(imUserEntity);

                // After loading, the four-argument fetch is entered again with a known user id, so
                // it does not loop back here.
                ImUserProvider.getInstance().saveUserToCache(conversationId, imUserEntity);
                String userId = imUserEntity.getUserIdString();
                fetchMaxLimitCountAndCheckMessageLimitInternal(conversationId, userId, lifecycleOwner, next);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void fetchMaxLimitCountAndCheckMessageLimitInternal() {
        fetchMaxLimitCountAndCheckMessageLimitInternal(conversationId, null, this, new RunnableEx<Tuple2<Integer, Object>>() {
            @Override
            public boolean run(Tuple2<Integer, Object> integerObjectTuple2) {
                // The server count replaces the local one before the hint is recomputed.
                messageMaxCount = integerObjectTuple2.first;

                int messageLimitStatus = onUserRelationAndMessageLimitLoaded();

                // Codes 21, 22 and 11 lead to checkUserRelationAndMessageLimit.
                if (MESSAGE_LIMIT_DATA_RELATION_INVALID == messageLimitStatus
                        || MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID == messageLimitStatus
                        || MESSAGE_LIMIT_DATA_RELATION_EMPTY == messageLimitStatus) {
                    checkUserRelationAndMessageLimit();
                }

                return true;
            }
        });
    }

    private int onUserRelationAndMessageLimitLoaded() {
        if (userRelationHintLayout == null) {
            userRelationHintLayout = findViewById(R.id.im_layout_user_relation_hint);
        }

        if (userRelation == null && messageMaxCount == null){
            userRelationHintLayout.setVisibility(View.GONE);
            return MESSAGE_LIMIT_DATA_EMPTY;
        } else if (userRelation == null){
            userRelationHintLayout.setVisibility(View.GONE);
            return MESSAGE_LIMIT_DATA_RELATION_EMPTY;
        } else {
            boolean isFan = userRelation.isFan();
            boolean isFollow = userRelation.isFollow();

            TextView tvUserRelationHint = userRelationHintLayout.findViewById(R.id.im_tv_user_relation_hint);
            TextView tvUserFollow= userRelationHintLayout.findViewById(R.id.im_tv_user_action_follow);

            // Mutual follow hides the hint. A null count becomes MAX_VALUE with 12, e.g. 50
            // becomes MAX_VALUE with 21, and 100 or more becomes MAX_VALUE with 100.
            if (isFollow && isFan) {
                userRelationHintLayout.setVisibility(View.GONE);
                if (messageMaxCount == null){
                    messageMaxCount = Integer.MAX_VALUE;
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 100) {
                    messageMaxCount = Integer.MAX_VALUE;
                    return MESSAGE_LIMIT_DATA_RELATION_INVALID;
                }

                messageMaxCount = Integer.MAX_VALUE;
                return MESSAGE_LIMIT_DATA_NORMAL;
            } else if (!isFollow && isFan) {
                // Fan-only shows the prompt to follow back plus the follow button, and applies the
                // same count mapping as the mutual branch.
                userRelationHintLayout.setVisibility(View.VISIBLE);
                tvUserRelationHint.setText("您未关注对方，在您回复前对方仅能发送3条消息，立即关注对方无限畅聊。");
                tvUserFollow.setVisibility(View.VISIBLE);
                tvUserFollow.setOnClickListener(new OnUserFollowClickListener());

                if (messageMaxCount == null){
                    messageMaxCount = Integer.MAX_VALUE;
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 100) {
                    messageMaxCount = Integer.MAX_VALUE;
                    return MESSAGE_LIMIT_DATA_RELATION_INVALID;
                }

                messageMaxCount = Integer.MAX_VALUE;
                return MESSAGE_LIMIT_DATA_NORMAL;
            } else if (!isFan && isFollow) {

                // One-way follow keeps the count. Null returns 12 with the hint untouched, a value
                // outside 0..3 hides the hint with 22, and e.g. 2 shows 2/3 with 100.
                if (messageMaxCount == null){
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY;
                } else if (messageMaxCount < 0 || messageMaxCount > 3) {
                    userRelationHintLayout.setVisibility(View.GONE);
                    return MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID;
                }

                userRelationHintLayout.setVisibility(View.VISIBLE);
                tvUserRelationHint.setText(String.format("因对方未关注您，在对方回复前，您还能发送%s/3条消息。对方关注后取消消息限制。", messageMaxCount));
                tvUserFollow.setVisibility(View.GONE);

                return MESSAGE_LIMIT_DATA_NORMAL;
            } else {
                messageMaxCount = 0;
                userRelationHintLayout.setVisibility(View.GONE);
                return MESSAGE_LIMIT_DATA_RELATION_INVALID;
            }
        }
    }

    private void fetchMaxLimitCountAndCheckMessageLimitInternal(String conversationId, String targetUserId, LifecycleOwner lifecycleOwner, RunnableEx<Tuple2<Integer, Object>> next) {
        String myUserId = UserManager.getInstance().getUserIdString();

        // Without an explicit id the provider cache is tried; a miss loads the user first, and
        // that load re-enters this method with the id.
        if (targetUserId == null) {
            ImUserProvider.SimpleImUser user = ImUserProvider.getInstance().getUserFromCache(conversationId);
            if (user == null) {
                loadUserInternalAndCheckMessageLimit(conversationId, lifecycleOwner, next);
                return;
            } else {
                targetUserId = user.userId;
            }
        }

        // Cancels any count request still running so only the newest answer is used.
        if (maxMessageCountRequest != null) {
            maxMessageCountRequest.cancelRequest();
        }

        CommonRequestPluginKt requestPlugin = new CommonRequestPluginKt();
        maxMessageCountRequest = requestPlugin;
        requestPlugin.doRequest(Injection.INSTANCE.getDataRepository().getMaxImMessageCount(myUserId, targetUserId), lifecycleOwner, new DisposableNetCallback<Integer>(requestPlugin){

            @Override
            public void onSuccess(Integer maxMessageCount) {

                // The callback's plugin is compared with the field so that only the request that
                // is still current clears it.
                if (getAnyObj() == maxMessageCountRequest) {
                    maxMessageCountRequest = null;
                }

                // Answers arriving after the screen starts finishing are dropped; next receives
                // (count, null) otherwise. Errors and disposal never call next.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                Tuple2<Integer, Object> limitData = new Tuple2<>(maxMessageCount, null);
                next.run(limitData);
            }

            @Override
            public void onErr(BusinessErrorException exception) {
                super.onErr(exception);

                if (getAnyObj() == maxMessageCountRequest) {
                    maxMessageCountRequest = null;
                }
            }

            @Override
            public void onDispose() {
                super.onDispose();

                if (getAnyObj() == maxMessageCountRequest) {
                    maxMessageCountRequest = null;
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }
        });
    }

    private String getTargetUserId() {

        // Lookup order: cached field, held user's id string, provider cache. Only the provider hit
        // is written back to the field; null means all three missed.
        if (targetUserId != null) {
            return targetUserId;
        }

        if (targetChatUser != null && !TextUtils.isEmpty(targetChatUser.getIdString())){
            return targetChatUser.getIdString();
        }

        ImUserProvider.SimpleImUser simpleImUser = ImUserProvider.getInstance().getUserFromCache(conversationId);

        if (simpleImUser != null){
            targetUserId = simpleImUser.userId;
        }

        return targetUserId;
    }

    private void fetchUserRelationAndCountTogetherAndCheckMessageLimitInternal() {
        String targetUserId = getTargetUserId();

        // With no id available, the user is loaded first and the two-argument form runs from its
        // callback.
        if (targetUserId == null) {

            loadUserInternalAndNext(conversationId, this, new RunnableEx<ImUserEntity>() {
                @Override
                public boolean run(ImUserEntity imUserEntity) {

                    String targetUserId = imUserEntity.getUserIdString();
                    fetchUserRelationAndCountTogetherAndCheckMessageLimitInternal(conversationId, targetUserId);

                    return true;
                }
            });
            return;
        }

        fetchUserRelationAndCountTogetherAndCheckMessageLimitInternal(conversationId, targetUserId);
    }

    private void fetchUserRelationAndCountTogetherAndCheckMessageLimitInternal(String conversationId, String targetUserId) {

        if (messageLimitCompositeRequest != null) {
            messageLimitCompositeRequest.cancelRequest();
        }

        CommonRequestPluginKt requestPlugin = messageLimitCompositeRequest = new CommonRequestPluginKt();
        String myUserId = UserManager.getInstance().getUserIdString();

        // zip emits only after both relation and count succeed; a failure of either reaches onErr
        // and neither value is applied.
        Observable<Tuple2<SimpleUserRelationEntity, Integer>> observable = Observable.zip(Injection.INSTANCE.getDataRepository().getUserRelation(conversationId), Injection.INSTANCE.getDataRepository().getMaxImMessageCount(myUserId, targetUserId), new BiFunction<SimpleUserRelationEntity, Integer, Tuple2<SimpleUserRelationEntity, Integer>>() {
            @Override
            public Tuple2<SimpleUserRelationEntity, Integer> apply(SimpleUserRelationEntity simpleUserRelationEntity, Integer integer) throws Throwable {
                return new Tuple2<>(simpleUserRelationEntity, integer);
            }
        });

        messageLimitCompositeRequest.doRequest(observable, this, new DisposableNetCallback<Tuple2<SimpleUserRelationEntity, Integer>>(requestPlugin){

            @Override
            public void onSuccess(Tuple2<SimpleUserRelationEntity, Integer> data) {

                if (getAnyObj() == messageLimitCompositeRequest) {
                    messageLimitCompositeRequest = null;
                }

                if (isFinishing() || isDestroyed()) {
                    return;
                }

                userRelation = data.first;
                messageMaxCount = data.second;

                int messageLimitStatus = onUserRelationAndMessageLimitLoaded();

                // When both values are present the hint already reflects them and nothing more is
                // requested.
                if (messageMaxCount != null && userRelation != null) {
                    return;
                }

                if (MESSAGE_LIMIT_DATA_RELATION_INVALID == messageLimitStatus
                        || MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID == messageLimitStatus) {
                    checkUserRelationAndMessageLimit();
                }
            }

            @Override
            public void onErr(BusinessErrorException exception) {
                // Only releases the field; relation and count keep their old values.
                if (getAnyObj() == messageLimitCompositeRequest) {
                    messageLimitCompositeRequest = null;
                }
            }

            @Override
            public void onDispose() {
                super.onDispose();

                if (getAnyObj() == messageLimitCompositeRequest) {
                    messageLimitCompositeRequest = null;
                }
            }
        });
    }

    private void fetchUserRelationAndCheckMessageLimitInternal() {
        if (userRelationRequest != null) {
            userRelationRequest.cancelRequest();
        }

        CommonRequestPluginKt requestPlugin = new CommonRequestPluginKt();
        userRelationRequest = requestPlugin;

        requestPlugin.doRequest(Injection.INSTANCE.getDataRepository().getUserRelation(conversationId), this, new DisposableNetCallback<SimpleUserRelationEntity>(requestPlugin){

            @Override
            public void onSuccess(SimpleUserRelationEntity data) {

                if (getAnyObj() == userRelationRequest) {
                    userRelationRequest = null;
                }

                userRelation = data;

                int messageLimitStatus = onUserRelationAndMessageLimitLoaded();

                // A missing count (12) triggers a separate count fetch; codes 21 and 22 go to
                // checkUserRelationAndMessageLimit.
                if (MESSAGE_LIMIT_DATA_RELATION_INVALID == messageLimitStatus
                        || MESSAGE_LIMIT_DATA_MESSAGE_COUNT_INVALID == messageLimitStatus) {
                    checkUserRelationAndMessageLimit();
                } else if (MESSAGE_LIMIT_DATA_MESSAGE_COUNT_EMPTY == messageLimitStatus){
                    fetchMaxLimitCountAndCheckMessageLimitInternal();
                }
            }

            @Override
            public void onErr(BusinessErrorException exception) {
                super.onErr(exception);

                if (getAnyObj() == userRelationRequest) {
                    userRelationRequest = null;
                }
            }

            @Override
            public void onDispose() {
                super.onDispose();

                if (getAnyObj() == userRelationRequest) {
                    userRelationRequest = null;
                }
            }
        });
    }

    private void onGroupChatEntityUpdated(BaseChatGroupEntity chatGroupEntity) {
        if (chatGroupEntity != null) {
            // Only a destroyed activity is skipped; a finishing one still updates its held group.
            if (isDestroyed()) {
                return;
            }

            // The background is compared while targetChatGroup still holds the old entity, so it
            // sees the change.
            updateChatGroupBackground(chatGroupEntity);

            this.targetChatGroup = chatGroupEntity;

            // Title is name plus member count, e.g. Team with 8 members shows Team(8).
            String title = chatGroupEntity.getName() + "(" + chatGroupEntity.getMemberNum() + ")";

            if (titleBarMessage != null) {
                titleBarMessage.getCenterTitleView().setText(title);
            }
        }
    }

    @Override
    public void onOtherTyping(String action) {
        if (isFinishing() || isDestroyed()) return ;
        if (action != null) {
            // TypingBegin puts the typing text in the online-state line; TypingEnd calls
            // setOrUpdateTitle to restore or hide it. Other actions are ignored.
            if (TextUtils.equals(action, "TypingBegin")) {
                titleBarMessage.getTvMidDownTitle().setText(getString(com.hyphenate.easeui.R.string.alert_during_typing));
            } else if (TextUtils.equals(action, "TypingEnd")) {
                setOrUpdateTitle();
            }
        }
    }

    @Override
    public void onChatError(int code, String errorMsg) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateChatGroupBackground();
    }

    private void updateChatGroupBackground(BaseChatGroupEntity chatGroupEntity) {
        // Proceeds when no group is held or the background differs, null-safely: a null new
        // background counts as different only when the held one is non-empty.
        if (targetChatGroup == null ||
                (chatGroupEntity.getBackground() != null ? !chatGroupEntity.getBackground().equals(targetChatGroup.getBackground()) : !TextUtils.isEmpty(targetChatGroup.getBackground()))) {
            // Acts only while the image view has no background drawable. Once the colour fallback
            // is set, later calls leave the view as it is.
            if (chatBackgroundView.getBackground() == null) {
                String groupBackgroundUrl = chatGroupEntity.getBackground();

                if (groupBackgroundUrl != null) {
                    BaseGlideRequestHelper.showPicNoDefault(chatBackgroundView, groupBackgroundUrl);
                } else {
                    chatBackgroundView.setImageDrawable(null);
                    chatBackgroundView.setBackgroundResource(R.color.color_f2f2f2);
                }
            }
        }
    }

    private void updateChatGroupBackground() {
    }

    private void updateSingleChatBackground() {
        chatBackgroundView.setImageDrawable(null);
        chatBackgroundView.setBackgroundResource(R.color.color_f2f2f2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Work tied to a closing screen stops at pause, since onDestroy may arrive later.
        if (isFinishing()) {
            if (chatSettingDisposable != null){
                chatSettingDisposable.dispose();
                chatSettingDisposable = null;
            }

            CommonRequestPluginKt requestPlugin = messageLimitCompositeRequest;
            if (requestPlugin != null) {
                requestPlugin.cancelRequest();
            }

            requestPlugin = userRelationRequest;
            if (requestPlugin != null) {
                requestPlugin.cancelRequest();
            }

            requestPlugin = maxMessageCountRequest;
            if (requestPlugin != null) {
                requestPlugin.cancelRequest();
            }

            if (emMessageListener != null) {
                EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (onlineDisposable != null){
            onlineDisposable.dispose();
            onlineDisposable = null;
        }

        if (mGroupDisposable != null) {
            mGroupDisposable.dispose();
            mGroupDisposable = null;
        }

        if (mUserDisposable != null) {
            mUserDisposable.dispose();
            mUserDisposable = null;
        }

        if (customerChecker != null) {
            customerChecker.dispose();
            customerChecker = null;
        }

        if (emMessageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
            emMessageListener = null;
        }

        // Cleared so late callbacks that read these fields find nothing.
        targetChatGroup = null;
        targetChatUser = null;

        // messageViewModel is set in initData; if that never ran, the resulting exception is
        // swallowed by the catch.
        try {
            MutableLiveData event = messageViewModel.getMessageChange().with("chat_room_change", EaseIMEvent.class);
            if (event != null) {
                event.removeObservers(this);
            }
            event = messageViewModel.getMessageChange().with("message_forward", EaseIMEvent.class);
            if (event != null) {
                event.removeObservers(this);
            }
            event = messageViewModel.getMessageChange().with("contact_change", EaseIMEvent.class);
            if (event != null) {
                event.removeObservers(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void markChatGroupAnnouncementRead(){
        // Only a visible banner is marked read, so hidden or empty announcements send no event.
        if (imAnnouncementLayout.getVisibility() != View.VISIBLE){
            return;
        }

        ImEventBusHelperInternal.getInstance().markAndNotifyChatGroupAnnouncementRead(conversationId);
    }

    private void notifyChatShareDataLoaded(){
        if (chatSharedData == null) {
            chatSharedData = new ChatSharedDataImpl();
        }

        // Each non-null listener gets the same ChatSharedDataImpl; the HashSet iteration order is
        // unspecified.
        for (ActivitySharedDataProviderExt.ActivitySharedDataListener<ChatSharedData> listener : listeners) {
            if (listener != null) {
                listener.onSharedDataLoaded(chatSharedData);
            }
        }

        if (isExactSystemUser()) {
            updateBackground();
        }

        // Type 11 targets also load the user's own profile, which requireTranslateMessage needs.
        if (userType == 11) {
            loadChatSettings();
        }
    }

    private void updateBackground() {
        // The image view's parent must supply FrameLayout.LayoutParams, or the cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chatBackgroundView.getLayoutParams();

        // Margins are rewritten only when the bottom margin is non-zero, which avoids a layout
        // pass when nothing changes.
        if (layoutParams.bottomMargin != 0) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            chatBackgroundView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ChatSharedData getActivitySharedData() {
        if (chatSharedData == null) {
            chatSharedData = new ChatSharedDataImpl();
        }

        return chatSharedData;
    }

    /**
     * A HashSet, so registering the same listener twice keeps one entry; listeners stay referenced
     * until removed.
     */
    private Set<ActivitySharedDataProviderExt.ActivitySharedDataListener<ChatSharedData>> listeners = new HashSet<>();

    @Override
    public void addActivitySharedDataListener(ActivitySharedDataProviderExt.ActivitySharedDataListener<ChatSharedData> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeActivitySharedDataListener(ActivitySharedDataProviderExt.ActivitySharedDataListener<ChatSharedData> listener) {
        listeners.remove(listener);
    }

    class StrangerLimitHelperExt extends StrangerLimitHelper{

        @Override
        public void checkCanSendMessage(String conversationId, int chatType, LifecycleOwner lifecycleOwner, RunnableEx<Tuple2<Boolean, Object>> next) {
            // The four-argument form delegates with queryMaxCount true.
            checkCanSendMessage(conversationId, chatType, lifecycleOwner, next, true);
        }

        @Override
        public void checkCanSendMessage(String conversationId, int chatType, LifecycleOwner lifecycleOwner, RunnableEx<Tuple2<Boolean, Object>> next, boolean queryMaxCount) {

            // A null conversation id returns without calling next, so the caller gets no answer.
            if (conversationId == null) {
                return;
            }

            // Any other id is answered at once with (true, null), whatever the chat type or
            // queryMaxCount.
            Tuple2<Boolean, Object> tuple2 = new Tuple2<>(true, null);
            next.run(tuple2);
        }
    }

    class EMMessageListenerImpl implements EMMessageListener {

        private EMMessageListenerImpl() {
        }

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (!ImChatActivity.this.isUiActive(true)) {
                return;
            }

            for (EMMessage message : messages) {
                if (message.getChatType() == EMMessage.ChatType.GroupChat
                        || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    continue;
                }

                String from = message.getFrom();
                if (message.getChatType() == EMMessage.ChatType.Chat
                        && from.equals(conversationId)
                        && isExactNormalUser()) {
                    break;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Group and chat-room commands are skipped; the rest are considered only for
                // single chats from or to this conversation while the target is type 2.
                if (message.getChatType() == EMMessage.ChatType.GroupChat
                        || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    continue;
                }

                String from = message.getFrom();
                String to = message.getTo();
                String action = "";
                // Sender uid from the _from_uid_ attribute, empty when absent; it is forwarded in
                // the relation event.
                String fromUserId = message.getStringAttribute("_from_uid_", "");

                if (message.getChatType() == EMMessage.ChatType.Chat
                        && (from.equals(conversationId) || to.equals(conversationId))
                        && isExactNormalUser()) {
                    String commonAction = message.getStringAttribute(ImApiCallbackImpl.CMD_COMMON_KEY, "");

                    // The action is read from both the command body and the common attribute; a
                    // follow or unfollow value in either one lets the message through.
                    if (message.getBody() instanceof EMCmdMessageBody) {
                        action = ((EMCmdMessageBody) message.getBody()).action();
                    }

                    // 只处理关注/取消关注的透传消息
                    if (!ImApiCallbackImpl.CMD_USER_FOLLOW_EVENT.equals(action)
                            && !ImApiCallbackImpl.CMD_USER_UNFOLLOW_EVENT.equals(action)
                            && !ImApiCallbackImpl.CMD_USER_FOLLOW_EVENT.equals(commonAction)
                            && !ImApiCallbackImpl.CMD_USER_UNFOLLOW_EVENT.equals(commonAction)) {
                        continue;
                    }

                    checkUserRelationAndMessageLimit();
                    // Tells other screens that the relation with this sender changed.
                    UserFollowEventHelper.postUserRelationLoadedOrUpdatedEvent(fromUserId, conversationId);
                }
            }
        }
    }

    @Override
    public boolean shouldDisplayFloatingViewNow(int floatingType) {

        // Floating type 12 is suppressed on this screen; every other type defers to the base
        // class.
        if (12 == floatingType) {
            return false;
        }

        return super.shouldDisplayFloatingViewNow(floatingType);
    }

    protected EMMessage.ChatType getChatType() {
        // Maps the int chat type to the SDK enum; an unmapped value throws
        // IllegalArgumentException naming that value.
        EMMessage.ChatType result = ChatSharedData.convertChatType(chatType);

        if (result == null) {
            throw new IllegalArgumentException("Unknown chatType " + chatType);
        }

        return result;
    }

    /**
     * Reads activity fields at call time, so listeners always see the latest target user, group
     * and type.
     */
    class ChatSharedDataImpl extends ChatSharedData {

        @Override
        public StrangerLimitHelper getStrangerLimitHelper() {
            return ImChatActivity.this.getStrangerLimitHelperInternal();
        }

        @Override
        public boolean isStudyChatRoom() {
            return false;
        }

        @Override
        public int getChatTargetUserType() {
            // Each call may resolve the type as a side effect before returning it.
            ImChatActivity.this.checkChatUserType();
            return ImChatActivity.this.userType;
        }

        @Override
        public BaseChatGroupEntity getTargetGroupForGroupChat() {
            return ImChatActivity.this.targetChatGroup;
        }

        @Override
        public EMMessage.ChatType getChatType() {
            return ImChatActivity.this.getChatType();
        }

        @Override
        public String getConversationId() {
            return ImChatActivity.this.conversationId;
        }

        @Override
        public ImUserEntity getTargetUserForSingleChat() {
            return ImChatActivity.this.targetChatUser;
        }

        @Override
        public Boolean requireTranslateMessage() {
        // Decided only when the own profile is loaded and the chat is single. Own type 11 or 13
        // gives false. Target type 11 or 13 gives true for CHAT_LANGUAGE_EN and false for
        // CHAT_LANGUAGE_CN. Every other case returns null.
        if (ImChatActivity.this.mySelf != null && ImChatActivity.this.chatType == ImChatService.CHAT_TYPE_SINGLE) {
            int myUserType = ImChatActivity.this.extractImUserType(ImChatActivity.this.mySelf);

            if (myUserType == 11
                    || myUserType == 13) {
                return false;
            }

            if (ImChatActivity.this.userType == 11
                    || ImChatActivity.this.userType == 13) {
                int chatLanguage = ImChatActivity.this.mySelf.getChatLanguage();

                if (chatLanguage == ImUserEntity.CHAT_LANGUAGE_EN) {
                    return true;
                } else if (chatLanguage == ImUserEntity.CHAT_LANGUAGE_CN) {
                    return false;
                }
            }
        }

            return null;
        }
    }
}
