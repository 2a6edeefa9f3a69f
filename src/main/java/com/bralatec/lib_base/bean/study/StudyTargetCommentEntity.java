package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;

/**
 * A learner's comment on the study plan of a study target.
 */
public class StudyTargetCommentEntity extends BaseEntity {
    public SimpleUserEntity commentUser;
    public TargetStudyPlanEntity studyTarget;
    public String commentContent;
}
