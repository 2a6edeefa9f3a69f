package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A study challenge task the user finished, with the amount it earned.
 */
public class StudyEarnChallengeEntity extends BaseEntity {
    public String name;
    public String startDate;
    public String endDate;
    public boolean finished;
    public double gainedChallengeAmount;
}
