/*
 * Records progress through a course as a total period count, the current period number and a
 * status code, with plain getters and setters.
 */
package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

public class StudyStatusEntity implements Serializable {

    /**
     * 课程总期数
     */
    private int periodTotal;

    /**
     * 学习期号
     */
    private int periodStudy;

    /**
     * A status code with no named values in this class; it is 0 when absent from the data.
     */
    private int status;

    public int getPeriodStudy() {
        return periodStudy;
    }

    public void setPeriodStudy(int periodStudy) {
        this.periodStudy = periodStudy;
    }

    public int getPeriodTotal() {
        return periodTotal;
    }

    public void setPeriodTotal(int periodTotal) {
        this.periodTotal = periodTotal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
