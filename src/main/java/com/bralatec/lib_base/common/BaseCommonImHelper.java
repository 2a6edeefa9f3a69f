package com.bralatec.lib_base.common;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * Tells the IM side, through the event bus, that the user has left and IM must log out.
 */
public class BaseCommonImHelper {
    private static final String EVENT_SHOULD_LOGOUT_IM = "event_should_logout_im";

    public static void notifyShouldLogoutImEvent() {
        getShouldLogoutEventObservable().post(Boolean.TRUE);
    }

    public static Observable<Object> getShouldLogoutEventObservable() {
        return LiveEventBus.get(EVENT_SHOULD_LOGOUT_IM);
    }
}
