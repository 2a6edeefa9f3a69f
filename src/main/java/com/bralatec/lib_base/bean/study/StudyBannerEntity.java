package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A banner of the study guide: its picture and the link it opens (a course, the study tab or a
 * web page).
 */
public class StudyBannerEntity extends BaseEntity {
    public String v3cover;
    public String jumpPath;
}
