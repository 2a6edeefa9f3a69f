/*
 * Holds the learner's word task progress: an update time, today's finished word count and a nested
 * StudyStatistic with overall totals. All fields are read-only through getters. studyStatistic
 * stays null unless it is filled in, so callers should check it before reading its counts.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

public class WordTaskExEntity extends BaseEntity {

    private long updateTime;
    private int todayFinishWordCount;
    private StudyStatistic studyStatistic;

    public long getUpdateTime() {
        return updateTime;
    }

    public int getTodayFinishWordCount() {
        return todayFinishWordCount;
    }

    public StudyStatistic getStudyStatistic() {
        return studyStatistic;
    }

    /**
     * The learner's totals: words finished and days studied.
     */
    public static class StudyStatistic implements java.io.Serializable {
        private int finishWordCount;
        private int studyDayCount;

        public int getFinishWordCount() {
            return finishWordCount;
        }

        public int getStudyDayCount() {
            return studyDayCount;
        }
    }
}
