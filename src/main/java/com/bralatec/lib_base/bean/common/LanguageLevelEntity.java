package com.bralatec.lib_base.bean.common;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * An English level the user can pick.
 */
public class LanguageLevelEntity extends BaseEntity {
    public String name;
    public String summary;
    public int level;
    public int type;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
