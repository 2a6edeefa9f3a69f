package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * The user's record of a lesson: where they are (milliseconds), how far in percent, and whether
 * they finished it.
 */
public class CourseStudyRecordEntity implements Serializable {
    private String id;
    private long process;
    private int processPercentage;
    private boolean studyFinished;
    /** When the record last changed (milliseconds). */
    private long updateTime;

    public String getId() {
        return id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getProcess() {
        return process;
    }

    public void setProcess(long process) {
        this.process = process;
    }

    public int getProcessPercentage() {
        return processPercentage;
    }

    public void setProcessPercentage(int processPercentage) {
        this.processPercentage = processPercentage;
    }

    public boolean isStudyFinished() {
        return studyFinished;
    }

    public void setStudyFinished(boolean studyFinished) {
        this.studyFinished = studyFinished;
    }
}
