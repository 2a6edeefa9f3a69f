package com.bralatec.lib_base.bean.study;

import java.util.List;

/**
 * The free courses of the study home by study target label, and the label tab shown last.
 */
public class PlayableFreeCourses {
    private List<FreeCourseWrapperEntity> courseList;
    private int visibleCourseTabIndex;

    public List<FreeCourseWrapperEntity> getCourseList() {
        return courseList;
    }

    public int getVisibleCourseTabIndex() {
        return visibleCourseTabIndex;
    }

    public void setVisibleCourseTabIndex(int visibleCourseTabIndex) {
        this.visibleCourseTabIndex = visibleCourseTabIndex;
    }
}
