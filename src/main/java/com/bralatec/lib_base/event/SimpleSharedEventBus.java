/*
 * Sends any object over LiveEventBus on a channel named after its class, and lets pages subscribe
 * per class, either bound to their lifecycle or always active.
 */
package com.bralatec.lib_base.event;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * Events keyed by their class. An alwaysActive observer also gets events while its owner is in
 * the background, until the owner is destroyed.
 */
public class SimpleSharedEventBus {
    private static final SimpleSharedEventBus INSTANCE = new SimpleSharedEventBus();

    public static SimpleSharedEventBus getInstance() {
        return INSTANCE;
    }

    public void postEvent(Object event) {
        // The key comes from the runtime class, so an event of a subclass reaches only observers
        // of that exact subclass.
        LiveEventBus.get(key(event.getClass()), Object.class).post(event);
    }

    @SuppressWarnings("unchecked")
    public <T> void observeEvent(Class<T> eventClass, LifecycleOwner owner, Observer<T> observer, boolean alwaysActive) {
        Observer<Object> o = value -> observer.onChanged((T) value);
        if (!alwaysActive) {
            LiveEventBus.get(key(eventClass), Object.class).observe(owner, o);
            return;
        }
        // observeForever ignores the owner's state; the lifecycle watcher below removes it on
        // destroy.
        LiveEventBus.get(key(eventClass), Object.class).observeForever(o);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                LiveEventBus.get(key(eventClass), Object.class).removeObserver(o);
            }
        });
    }

    public void observeEvent(List<? extends Class<?>> eventClasses, LifecycleOwner owner, Observer<Object> observer, boolean alwaysActive) {
        for (Class<?> eventClass : eventClasses) {
            // Each class gets its own wrapper, so one observer can receive events of several
            // classes.
            observeEvent((Class<Object>) eventClass, owner, observer, alwaysActive);
        }
    }

    /**
     * For String the key is shared_event_java.lang.String.
     */
    private static String key(Class<?> eventClass) {
        return "shared_event_" + eventClass.getName();
    }
}
