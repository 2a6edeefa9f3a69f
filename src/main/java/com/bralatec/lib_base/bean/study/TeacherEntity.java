/*
 * Holds a teacher's display data: a name, an avatar and a list of qualification texts. Each is
 * read-only through its getter, and the id is inherited from BaseEntity.
 */
package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

public class TeacherEntity extends BaseEntity {

    private String name;
    private String avatar;
    private List<String> qualifications;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getQualifications() {
        return qualifications;
    }
}
