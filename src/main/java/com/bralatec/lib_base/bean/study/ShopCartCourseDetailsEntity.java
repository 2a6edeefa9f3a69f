package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * A course in a study room's cart; the first one is pinned on top.
 */
public class ShopCartCourseDetailsEntity implements Serializable {
    private CourseEntity courseDocument;
    private boolean top;

    public CourseEntity getCourseDocument() {
        return courseDocument;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
