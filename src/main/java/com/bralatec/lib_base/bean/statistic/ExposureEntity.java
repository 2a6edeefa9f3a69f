package com.bralatec.lib_base.bean.statistic;

/**
 * What a view of a study page shows, for the exposure statistics: the event and the item shown.
 */
public class ExposureEntity {
    public final int eventId;
    public final Object data;

    public ExposureEntity(int eventId) {
        this(eventId, null);
    }

    public ExposureEntity(int eventId, Object data) {
        this.eventId = eventId;
        this.data = data;
    }
}
