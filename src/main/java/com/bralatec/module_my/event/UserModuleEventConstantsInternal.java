/*
 * Posts and observes user-module events on LiveEventBus, with one channel per code named
 * "user_module_event_" plus the code. Each event is wrapped in a CommonEvent that holds the code
 * and its object.
 */
package com.bralatec.module_my.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.event.business.CommonEvent;

/**
 * Events inside the user module, each under its code: 200 the user's points changed (the new
 * UserPointsEntity).
 */
public final class UserModuleEventConstantsInternal {

    public static final int EVENT_USER_POINTS = 200;

    private UserModuleEventConstantsInternal() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> com.jeremyliao.liveeventbus.core.Observable<CommonEvent<T>> bus(int code) {
        // The raw cast lets one CommonEvent channel carry any payload type, so the poster and the
        // observer of a code must agree on T, such as 200 with the points entity.
        return (com.jeremyliao.liveeventbus.core.Observable) LiveEventBus.get("user_module_event_" + code, CommonEvent.class);
    }

    public static <T> void postEvent(int code, T eventObject) {
        UserModuleEventConstantsInternal.<T>bus(code).post(new CommonEvent<>(code, eventObject));
    }

    public static <T> void observeEvent(int code, LifecycleOwner owner, Observer<CommonEvent<T>> observer) {
        UserModuleEventConstantsInternal.<T>bus(code).observe(owner, observer);
    }
}
