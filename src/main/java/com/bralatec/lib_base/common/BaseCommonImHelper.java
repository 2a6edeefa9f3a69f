package com.bralatec.lib_base.common;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.LoginRespEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * Tells the IM side, through the event bus, that the user has logged in and IM must log in, or
 * that the user has left and IM must log out.
 */
public class BaseCommonImHelper {
    private static final String EVENT_SHOULD_LOGOUT_IM = "event_should_logout_im";
    private static final String EVENT_SHOULD_LOGIN_IM = "event_should_login_im";
    private static final String EVENT_USER_REFRESH_CONVERSATIONS = "event_user_refresh_conversations";

    /**
     * Posts the logged-in user's IM id and token; nothing is posted without an IM id.
     */
    public static void notifyShouldLoginImEvent() {
        UserManager.ImProfile imProfile = UserManager.getInstance().getUserProfile().getImProfileCompat();
        if (imProfile.getImIdCompat().isEmpty()) {
            return;
        }
        getShouldLoginEventObservable().post(new LoginRespEntity(imProfile.getImIdCompat(), imProfile.getImTokenCompat()));
    }

    public static Observable<LoginRespEntity> getShouldLoginEventObservable() {
        return LiveEventBus.get(EVENT_SHOULD_LOGIN_IM, LoginRespEntity.class);
    }

    private static final String PREFS_CONVERSATION_LOAD = "im_conversation_load";

    public static void notifyShouldLogoutImEvent() {
        getShouldLogoutEventObservable().post(Boolean.TRUE);
    }

    public static Observable<Object> getShouldLogoutEventObservable() {
        return LiveEventBus.get(EVENT_SHOULD_LOGOUT_IM);
    }

    /**
     * Forgets which conversations were loaded from the server, so the next login loads them again.
     */
    public static void clearConversationLoadRecord() {
        Utils.getApp().getSharedPreferences(PREFS_CONVERSATION_LOAD, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * The user asked for the conversation list to be read again (pull to refresh).
     */
    public static void notifyUserRefreshConversations() {
        getUserRefreshConversationsObservable().post(Boolean.TRUE);
    }

    public static Observable<Object> getUserRefreshConversationsObservable() {
        return LiveEventBus.get(EVENT_USER_REFRESH_CONVERSATIONS);
    }
}
