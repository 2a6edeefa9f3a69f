package com.bralatec.lib_base.bean.study;

/**
 * One stage of a teacher's plan: a study plan stage with its courses.
 */
public class TeacherStageEntity extends StudyPlanStageEntity {
}
