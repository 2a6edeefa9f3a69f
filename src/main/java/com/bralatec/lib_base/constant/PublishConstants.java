package com.bralatec.lib_base.constant;

public class PublishConstants {
    /**
     * The publish page; PUBLISHTYPE says what to publish ("VIDEO", ...).
     */
    public static final String PUBLISH_LIVE_START = "/dynamic/publish/home";
    public static final String PUBLISHTYPE = "publish_type";

    /**
     * Set while a moment is being uploaded, so a second publish is not started.
     */
    public static volatile boolean isPublishing;
}
