package com.bralatec.lib_base.bean.points;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * The four task categories (1 newer, 2 daily, 3 growth, 4 special) with their state: 0 to do,
 * 1 completed, 2 points can be claimed.
 */
public class UserPointsTaskContainerEntity extends BaseEntity {
    private TaskCategory taskCategoryNewer;
    private TaskCategory taskCategoryDaily;
    private TaskCategory taskCategoryGrowth;
    private TaskCategory taskCategorySpecial;

    public TaskCategory getTaskCategoryNewer() {
        return taskCategoryNewer;
    }

    public TaskCategory getTaskCategoryDaily() {
        return taskCategoryDaily;
    }

    public TaskCategory getTaskCategoryGrowth() {
        return taskCategoryGrowth;
    }

    public TaskCategory getTaskCategorySpecial() {
        return taskCategorySpecial;
    }

    /**
     * Today's (daily) tasks are not all done yet.
     */
    public boolean hasUnfinishedTaskToday() {
        return taskCategoryDaily != null && taskCategoryDaily.status == 0;
    }

    public static class TaskCategory extends BaseEntity {
        public int type;
        public int status;
    }
}
