package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * A study target the user picked.
 */
public class StudyTargetEntity extends BaseEntity {
    public String name;
    public String image;
    public List<StudyTargetEntity> children;
}
