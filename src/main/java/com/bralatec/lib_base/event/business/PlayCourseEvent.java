package com.bralatec.lib_base.event.business;

import com.bralatec.lib_base.bean.study.CoursePeriodEntity;

/**
 * A lesson to play, with the lessons before and after it (null at either end).
 */
public class PlayCourseEvent {
    private final CoursePeriodEntity curPeriod;
    private final CoursePeriodEntity prev;
    private final CoursePeriodEntity next;

    public PlayCourseEvent(CoursePeriodEntity curPeriod, CoursePeriodEntity prev, CoursePeriodEntity next) {
        this.curPeriod = curPeriod;
        this.prev = prev;
        this.next = next;
    }

    public CoursePeriodEntity getCurPeriod() {
        return curPeriod;
    }

    public CoursePeriodEntity getPrev() {
        return prev;
    }

    public CoursePeriodEntity getNext() {
        return next;
    }
}
