package com.bralatec.lib_base.bean.study;

import java.util.List;

/**
 * A page of courses and how many there are in all.
 */
public class CourseListEntity {
    public int totalCount;
    public List<CourseEntity> list;

    public List<CourseEntity> getList() {
        return list;
    }
}
