/*
 * Carries app-wide events over LiveEventBus, one channel per integer code, each payload wrapped in
 * a CommonEvent that also holds its code. The post and observe helpers fix the code and payload
 * type for their event, and all of them go through bus. Course cart events get extra static state.
 * post remembers the latest one. Observers added with the flag form are wrapped and listed per
 * owner, so a page can remove them together. removeCourseCartChangedEvent marks the remembered
 * event as spent, so those wrappers skip it when it is replayed.
 */
package com.bralatec.lib_base.event;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.event.business.CommonEvent;
import com.bralatec.lib_base.event.entity.CourseCartEventObj;
import com.bralatec.lib_base.event.entity.CoursePlayEventObj;
import com.bralatec.lib_base.event.entity.WalletChangedEventObj;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * App-wide changes pages refresh on, each under its event code: 100 challenge bought or updated,
 * 101 course cart, 102 points task, 103 course played, 104 wallet, 105 study target comment,
 * 106 word plan, 107 study ad finished playing.
 */
public class CommonEventHelper {
    public static final int EVENT_CHALLENGE = 100;
    public static final int EVENT_COURSE_CART = 101;
    public static final int EVENT_POINTS_TASK = 102;
    public static final int EVENT_COURSE_PLAY = 103;
    public static final int EVENT_WALLET = 104;
    public static final int EVENT_STUDY_TARGET_COMMENT = 105;
    public static final int EVENT_WORD_PLAN = 106;
    public static final int EVENT_STUDY_AD_PLAY_FINISHED = 107;

    /**
     * The channel name is the prefix plus the code, so 101 gives common_event_101 and codes never
     * share observers. The cast to the generic type is unchecked: posting and observing under one
     * code must agree on the payload type, or the observer fails when it uses the value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> com.jeremyliao.liveeventbus.core.Observable<CommonEvent<T>> bus(int code) {
        return (com.jeremyliao.liveeventbus.core.Observable) LiveEventBus.get("common_event_" + code, CommonEvent.class);
    }

    public static <T> void post(int code, T eventObject) {
        CommonEvent<T> event = new CommonEvent<>(code, eventObject);
        // Only cart events are remembered, before posting, so removeCourseCartChangedEvent can
        // mark one spent even if no flagged observer has seen it yet.
        if (code == EVENT_COURSE_CART) {
            sLastCourseCartEvent = event;
        }
        CommonEventHelper.<T>bus(code).post(event);
    }

    public static void postChallengePurchasedOrUpdated(int source) {
        post(EVENT_CHALLENGE, source);
    }

    public static void postCoursePlayChanged(CoursePlayEventObj event, String source) {
        post(EVENT_COURSE_PLAY, event);
    }

    public static void postWalletChanged(WalletChangedEventObj event) {
        post(EVENT_WALLET, event);
    }

    public static void postCourseCartChanged(CourseCartEventObj event) {
        post(EVENT_COURSE_CART, event);
    }

    public static void postStudyAdPlayFinished() {
        // The payload is Boolean.TRUE, since the event itself is the signal; observers read it as
        // Object.
        post(EVENT_STUDY_AD_PLAY_FINISHED, Boolean.TRUE);
    }

    /**
     * Plain form: no sticky replay, not listed for removeCourseCartChangedObserver, and never
     * filtered by the spent event.
     */
    public static void observeCourseCartChanged(LifecycleOwner owner, Observer<CommonEvent<CourseCartEventObj>> observer) {
        CommonEventHelper.<CourseCartEventObj>bus(EVENT_COURSE_CART).observe(owner, observer);
    }

    /**
     * sticky: the last cart event (until removeCourseCartChangedEvent) reaches the observer at
     * once; the page removes it with removeCourseCartChangedObserver. Further flags are not read.
     */
    public static void observeCourseCartChanged(LifecycleOwner owner, Observer<CommonEvent<CourseCartEventObj>> observer,
                                                boolean sticky, boolean... flags) {
        // The wrapper compares by identity, so only the exact event object marked spent is
        // skipped; any later post makes a new CommonEvent and gets through. Each event delivered
        // here also becomes the remembered one.
        Observer<CommonEvent<CourseCartEventObj>> o = event -> {
            if (event != sSpentCourseCartEvent) {
                sLastCourseCartEvent = event;
                observer.onChanged(event);
            }
        };
        synchronized (sCourseCartObservers) {
            List<Observer<CommonEvent<CourseCartEventObj>>> list = sCourseCartObservers.get(owner);
            if (list == null) {
                list = new ArrayList<>();
                sCourseCartObservers.put(owner, list);
                // The lifecycle watcher is added only with an owner's first list, and drops that
                // list from the map once the owner is destroyed.
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, e) -> {
                    if (e == Lifecycle.Event.ON_DESTROY) {
                        synchronized (sCourseCartObservers) {
                            sCourseCartObservers.remove(source);
                        }
                    }
                });
            }
            // Each call adds a new wrapper, so an observer registered twice for one owner is
            // called twice per event.
            list.add(o);
        }
        // The bus holds the tracked wrapper, not the caller's observer, which is why removal goes
        // through the map.
        if (sticky) {
            CommonEventHelper.<CourseCartEventObj>bus(EVENT_COURSE_CART).observeSticky(owner, o);
        } else {
            CommonEventHelper.<CourseCartEventObj>bus(EVENT_COURSE_CART).observe(owner, o);
        }
    }

    /**
     * WeakHashMap keys let an owner be collected even if it was never destroyed or removed here.
     */
    private static final Map<LifecycleOwner, List<Observer<CommonEvent<CourseCartEventObj>>>> sCourseCartObservers = new WeakHashMap<>();
    private static CommonEvent<?> sLastCourseCartEvent;
    /**
     * This is set only by removeCourseCartChangedEvent and stays until the next call, so a spent
     * event is not delivered again through the flagged form.
     */
    private static CommonEvent<?> sSpentCourseCartEvent;

    /**
     * Removes the cart observers owner added through the form with flags.
     */
    public static void removeCourseCartChangedObserver(LifecycleOwner owner) {
        List<Observer<CommonEvent<CourseCartEventObj>>> list;
        synchronized (sCourseCartObservers) {
            // The list is taken out under the lock and unregistered outside it; an owner with no
            // list is a no-op.
            list = sCourseCartObservers.remove(owner);
        }
        if (list != null) {
            for (Observer<CommonEvent<CourseCartEventObj>> o : list) {
                CommonEventHelper.<CourseCartEventObj>bus(EVENT_COURSE_CART).removeObserver(o);
            }
        }
    }

    /**
     * The last cart event is spent: sticky observers added later no longer receive it.
     */
    public static void removeCourseCartChangedEvent() {
        sSpentCourseCartEvent = sLastCourseCartEvent;
    }

    public static void observeCoursePlayChanged(LifecycleOwner owner, Observer<CommonEvent<CoursePlayEventObj>> observer) {
        CommonEventHelper.<CoursePlayEventObj>bus(EVENT_COURSE_PLAY).observe(owner, observer);
    }

    public static void observeWalletChanged(LifecycleOwner owner, Observer<CommonEvent<WalletChangedEventObj>> observer) {
        CommonEventHelper.<WalletChangedEventObj>bus(EVENT_WALLET).observe(owner, observer);
    }

    /**
     * With onlyNew a wallet change posted before the page observed is not delivered.
     */
    public static void observeWalletChanged(LifecycleOwner owner, Observer<CommonEvent<WalletChangedEventObj>> observer, boolean onlyNew) {
        if (onlyNew) {
            CommonEventHelper.<WalletChangedEventObj>bus(EVENT_WALLET).observe(owner, observer);
        } else {
            // Sticky: the last wallet change posted is delivered at once to the new observer.
            CommonEventHelper.<WalletChangedEventObj>bus(EVENT_WALLET).observeSticky(owner, observer);
        }
    }

    /**
     * This is not sticky, and neither are the next two: only events posted with this code after
     * registering arrive.
     */
    public static void observePointsTaskStatusChanged(LifecycleOwner owner, Observer<CommonEvent<Object>> observer) {
        CommonEventHelper.<Object>bus(EVENT_POINTS_TASK).observe(owner, observer);
    }

    public static void observeStudyTargetCommentChanged(LifecycleOwner owner, Observer<CommonEvent<Object>> observer) {
        CommonEventHelper.<Object>bus(EVENT_STUDY_TARGET_COMMENT).observe(owner, observer);
    }

    public static void observeStudyWordPlanChanged(LifecycleOwner owner, Observer<CommonEvent<Object>> observer) {
        CommonEventHelper.<Object>bus(EVENT_WORD_PLAN).observe(owner, observer);
    }

    /**
     * Sticky: an ad that finished before the page observed still counts.
     */
    public static void observeStudyAdPlayFinished(LifecycleOwner owner, Observer<CommonEvent<Object>> observer) {
        CommonEventHelper.<Object>bus(EVENT_STUDY_AD_PLAY_FINISHED).observeSticky(owner, observer);
    }
}
