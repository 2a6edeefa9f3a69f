package com.bralatec.lib_base.bean.label;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A label (topic or category) things are tagged with.
 */
public class LabelEntity extends BaseEntity {
    public String name;
    private String subject;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }
}
