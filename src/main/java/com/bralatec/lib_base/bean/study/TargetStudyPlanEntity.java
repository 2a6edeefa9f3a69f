package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * The course plan of one study target, in stages.
 */
public class TargetStudyPlanEntity extends BaseEntity {
    public String name;
    public String title;
    public String image;
    public String summary;
    public String studyTargetName;
    private String studyTargetLabelId;
    private List<StudyPlanStageEntity> courseStudyPlanStages;

    public String getStudyTargetLabelId() {
        return studyTargetLabelId;
    }

    public List<StudyPlanStageEntity> getCourseStudyPlanStages() {
        return courseStudyPlanStages;
    }

    public boolean hasCourseStudyPlanStages() {
        return courseStudyPlanStages != null && !courseStudyPlanStages.isEmpty();
    }
}
