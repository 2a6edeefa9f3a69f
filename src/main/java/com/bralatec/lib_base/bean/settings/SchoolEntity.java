package com.bralatec.lib_base.bean.settings;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A school of the server's school list.
 */
public class SchoolEntity extends BaseEntity implements UserSchoolInterface {

    public String name;

    @Override
    public String getName() {
        return name;
    }
}
