package com.bralatec.lib_base.bean.common;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * An English level the user can pick.
 */
public class LanguageLevelEntity extends BaseEntity {
    public String name;
    /** The name of the level's group (type). */
    public String typeName;
    public String summary;
    public String image;
    public int level;
    public int type;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
