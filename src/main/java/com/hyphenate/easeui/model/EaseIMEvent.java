package com.hyphenate.easeui.model;

/**
 * An IM change shown to the user: what changed (event) and its kind.
 */
public class EaseIMEvent {
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_CONTACT = 2;
    public static final int TYPE_GROUP = 3;

    public final String event;
    public final int type;

    public EaseIMEvent(String event, int type) {
        this.event = event;
        this.type = type;
    }

    public boolean isMessageChange() {
        return type == TYPE_MESSAGE;
    }
}
