/*
 * Holds one node of a study target tree, where children nests further targets of the same class.
 * The constructor fills every declared field but leaves the inherited id unset. The no-argument
 * constructor leaves all fields at their defaults.
 */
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
    public int type;
    public int level;
    public int sort;
    public String summary;
    public int courseCount;

    public StudyTargetEntity() {
    }

    public StudyTargetEntity(int type, List<StudyTargetEntity> children, int level, int sort, String name, String summary,
                             int courseCount, String image) {
        this.type = type;
        this.children = children;
        this.level = level;
        this.sort = sort;
        this.name = name;
        this.summary = summary;
        this.courseCount = courseCount;
        this.image = image;
    }
}
