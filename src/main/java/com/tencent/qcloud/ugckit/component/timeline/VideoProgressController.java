/*
 * Holds the timeline's total and current time. It also keeps, per effect type, a list of
 * RangeSliderViewContainer in step with the sliders on the TimeLineView: adding or removing here
 * also adds or removes there. Sliders are found by type and index. Calls that take an index alone
 * use the type last passed to add or show.
 */
package com.tencent.qcloud.ugckit.component.timeline;

import android.util.SparseArray;
import android.view.View;

import com.tencent.qcloud.ugckit.module.effect.TimeLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * Time of the editor's timeline: its length, the current time, and the range sliders of each
 * effect type (group) laid over it. The group last worked on is the current one.
 */
public class VideoProgressController {
    private final TimeLineView mTimeLineView;
    /**
     * Effect type to its sliders, in the order they were added.
     */
    private final SparseArray<List<RangeSliderViewContainer>> mGroups = new SparseArray<>();
    private long mTotalDurationMs;
    private long mCurrentTimeMs;
    private int mCurrentGroup;

    public VideoProgressController(TimeLineView timeLineView) {
        mTimeLineView = timeLineView;
    }

    public void setTotalDurationMs(long totalDurationMs) {
        mTotalDurationMs = totalDurationMs;
    }

    public long getTotalDurationMs() {
        return mTotalDurationMs;
    }

    public long getCurrentTimeMs() {
        return mCurrentTimeMs;
    }

    public void setCurrentTimeMs(long timeMs) {
        // Clamped to [0, total]; e.g. with total 10000, 12000 becomes 10000 and -5 becomes 0.
        // Setting the total later does not re-clamp.
        mCurrentTimeMs = Math.max(0, Math.min(timeMs, mTotalDurationMs));
        mTimeLineView.invalidate();
    }

    private List<RangeSliderViewContainer> group(int type) {
        // An empty list is created and stored on first use, even by a lookup.
        List<RangeSliderViewContainer> list = mGroups.get(type);
        if (list == null) {
            list = new ArrayList<>();
            mGroups.put(type, list);
        }
        return list;
    }

    public void addRangeSliderView(int type, RangeSliderViewContainer view) {
        mCurrentGroup = type;
        group(type).add(view);
        mTimeLineView.addSliderView(view);
    }

    public void removeRangeSliderView(int type, int index) {
        List<RangeSliderViewContainer> list = group(type);
        // Indices out of range are ignored.
        if (index >= 0 && index < list.size()) {
            mTimeLineView.removeSliderView(list.remove(index));
        }
    }

    /** Null when there is no slider at that index. */
    public RangeSliderViewContainer getRangeSliderView(int type, int index) {
        List<RangeSliderViewContainer> list = group(type);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public RangeSliderViewContainer getRangeSliderView(int index) {
        return getRangeSliderView(mCurrentGroup, index);
    }

    public void showAllRangeSliderView(int type, boolean show) {
        mCurrentGroup = type;
        for (RangeSliderViewContainer view : group(type)) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
