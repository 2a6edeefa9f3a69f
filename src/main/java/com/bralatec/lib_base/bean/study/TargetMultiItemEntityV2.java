package com.bralatec.lib_base.bean.study;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the older study target list: a stage header (type 1, with its stage), a course of the
 * stage (type 2, with its course) or the empty row (type 3). Rows of one stage share its index;
 * expanded is a header's selection and whether its courses show.
 */
public class TargetMultiItemEntityV2 implements MultiItemEntity {
    private final int itemType;
    private final int stageIndex;
    private final StudyPlanStageEntity stage;
    private final CourseEntity course;
    private boolean expanded;

    public TargetMultiItemEntityV2(int itemType) {
        this(itemType, -1, null, null, false);
    }

    public TargetMultiItemEntityV2(int itemType, int stageIndex, StudyPlanStageEntity stage, CourseEntity course, boolean expanded) {
        this.itemType = itemType;
        this.stageIndex = stageIndex;
        this.stage = stage;
        this.course = course;
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public StudyPlanStageEntity getStage() {
        return stage;
    }

    public CourseEntity getCourse() {
        return course;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Whether the row's stage has a course not bought yet (course rows have no stage).
     */
    public boolean hasUnBuyCourse() {
        List<CourseEntity> courses = stage == null ? null : stage.getCourses();
        if (courses != null) {
            for (CourseEntity c : courses) {
                if (!c.isBought()) {
                    return true;
                }
            }
        }
        return false;
    }
}
