package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * A handout of a course: its name and the file's address.
 */
public class CourseHandoutEntity implements Serializable {
    private String id;
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
