package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.statistic.StudyWordPlanStatisticEntity;

/**
 * A daily word plan on a book; an empty id is a plan not saved yet, with no word finished.
 */
public class StudyWordPlanEntity extends BaseEntity {
    private WordsBookEntity book;
    private int dayWordStudyCount;
    private StudyWordPlanStatisticEntity planStatistic = new StudyWordPlanStatisticEntity();
    private boolean isSelected;

    public WordsBookEntity getBook() {
        return book;
    }

    public void setBook(WordsBookEntity book) {
        this.book = book;
    }

    public int getDayWordStudyCount() {
        return dayWordStudyCount;
    }

    public StudyWordPlanStatisticEntity getPlanStatistic() {
        return planStatistic;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /** Days left to finish the book at dayWordStudyCount words a day (the last day counts whole). */
    public int calPredictFinishDay(int dayWordStudyCount) {
        int total = book == null ? 0 : book.getWordCount();
        int left = Math.max(0, total - (planStatistic == null ? 0 : planStatistic.getFinishWordCount()));
        return dayWordStudyCount <= 0 ? 0 : (left + dayWordStudyCount - 1) / dayWordStudyCount;
    }
}
