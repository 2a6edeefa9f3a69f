package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * The plan a teacher made for the user's study target: a poster with its title and the plan's
 * stages of courses.
 */
public class TeacherPlanEntity extends BaseEntity {
    private String studyTargetName;
    private String languageLabelName;
    private String image;
    private String imageTitle;
    private List<TeacherStageEntity> courseStudyPlanStages;

    public String getStudyTargetName() {
        return studyTargetName;
    }

    public String getLanguageLabelName() {
        return languageLabelName;
    }

    public String getImage() {
        return image;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public List<TeacherStageEntity> getCourseStudyPlanStages() {
        return courseStudyPlanStages;
    }
}
