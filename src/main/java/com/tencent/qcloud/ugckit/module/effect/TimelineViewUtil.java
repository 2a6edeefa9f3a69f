package com.tencent.qcloud.ugckit.module.effect;

/** Holds the timeline of the editor screen that is open, for the effect fragments. */
public class TimelineViewUtil {
    private static final TimelineViewUtil INSTANCE = new TimelineViewUtil();
    private TimeLineView mTimeLineView;

    public static TimelineViewUtil getInstance() {
        return INSTANCE;
    }

    public void setTimeLineView(TimeLineView timeLineView) {
        mTimeLineView = timeLineView;
    }

    public TimeLineView getTimeLineView() {
        return mTimeLineView;
    }
}
