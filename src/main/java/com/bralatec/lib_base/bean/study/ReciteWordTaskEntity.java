/*
 * Wraps the plan of today's word task; getPlan returns null until a plan is set or filled in.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * Today's word task: the plan it follows.
 */
public class ReciteWordTaskEntity extends BaseEntity {
    private StudyWordPlanEntity plan;

    public StudyWordPlanEntity getPlan() {
        return plan;
    }

    public void setPlan(StudyWordPlanEntity plan) {
        this.plan = plan;
    }
}
