package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A user's comment on a course.
 */
public class CourseCommentEntity extends BaseEntity {
    public String content;
    public String avatar;
    public String userName;
}
