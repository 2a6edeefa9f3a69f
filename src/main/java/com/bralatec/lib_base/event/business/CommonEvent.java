package com.bralatec.lib_base.event.business;

/**
 * An app-wide event: eventCode says what changed (see CommonEventHelper), eventObject carries it.
 */
public class CommonEvent<T> {
    public final int eventCode;
    public final T eventObject;

    public CommonEvent(int eventCode, T eventObject) {
        this.eventCode = eventCode;
        this.eventObject = eventObject;
    }
}
