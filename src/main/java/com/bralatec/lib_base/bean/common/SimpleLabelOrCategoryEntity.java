package com.bralatec.lib_base.bean.common;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A label or a category: its id and name.
 */
public class SimpleLabelOrCategoryEntity extends BaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
