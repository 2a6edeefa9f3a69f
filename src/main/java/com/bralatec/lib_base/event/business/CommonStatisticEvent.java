package com.bralatec.lib_base.event.business;

/**
 * A change of a content's counts (shares, comments, ...) that lists showing it apply: as a delta,
 * or with isAbsolute as the new value.
 */
public class CommonStatisticEvent {

    public final String subject;
    public final String subjectId;
    public final int triggerEvent;
    public final String source;
    public boolean isAbsolute = true;
    public Long shareCount;

    public CommonStatisticEvent(String subject, String subjectId, int triggerEvent, String source) {
        this.subject = subject;
        this.subjectId = subjectId;
        this.triggerEvent = triggerEvent;
        this.source = source;
    }
}
