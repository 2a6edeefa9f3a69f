package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * How a course's text shows in one place (module) of the app.
 */
public class TextStyleEntity implements Serializable {
    private String module;
    public String text;
    public String color;

    public String getModule() {
        return module;
    }
}
