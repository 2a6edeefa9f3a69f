package com.bralatec.lib_base.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.core.Observable;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus helpers: the user-logout event, and dropping a key's kept (sticky) event.
 */
public class EventBusHelper {
    private static final String EVENT_USER_LOGOUT = "event_user_logout";
    private static final CopyOnWriteArrayList<UserLogoutTrigger> LOGOUT_TRIGGERS = new CopyOnWriteArrayList<>();

    public interface UserLogoutTrigger {
        void onUserLogout();
    }

    public static void addUserLogoutTrigger(UserLogoutTrigger trigger) {
        LOGOUT_TRIGGERS.addIfAbsent(trigger);
    }

    public static Observable<Object> getUserLogoutObservable() {
        return LiveEventBus.get(EVENT_USER_LOGOUT);
    }

    /**
     * Runs the logout triggers, then tells the observers; to be called once the user's data is cleared.
     */
    public static void notifyUserLogout() {
        for (UserLogoutTrigger trigger : LOGOUT_TRIGGERS) {
            trigger.onUserLogout();
        }
        getUserLogoutObservable().post(Boolean.TRUE);
    }

    /**
     * Forgets the event kept under key, so a later sticky observer does not get it. A key still
     * observed keeps it: dropping it would cut its observers off from later events.
     */
    public static void clearBusEvent(String key) {
        try {
            Field busField = LiveEventBusCore.class.getDeclaredField("bus");
            busField.setAccessible(true);
            Map<?, ?> bus = (Map<?, ?>) busField.get(LiveEventBusCore.get());
            Object liveEvent = bus.get(key);
            if (liveEvent == null) {
                return;
            }
            Field observersField = liveEvent.getClass().getDeclaredField("observerMap");
            observersField.setAccessible(true);
            if (((Map<?, ?>) observersField.get(liveEvent)).isEmpty()) {
                bus.remove(key);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("live-event-bus internals changed", e);
        }
    }
}
