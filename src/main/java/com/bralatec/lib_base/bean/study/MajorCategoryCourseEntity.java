package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A major's course category as an entry of the major quick-study row: its picture and short name.
 */
public class MajorCategoryCourseEntity extends BaseEntity {
    private String image;
    private String indexShortName;

    public String getImage() {
        return image;
    }

    public String getIndexShortName() {
        return indexShortName;
    }
}
