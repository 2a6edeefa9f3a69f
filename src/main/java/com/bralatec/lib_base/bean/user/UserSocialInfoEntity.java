/*
 * Holds four strings, school, major, profession and trade, read through getters. The class has no
 * setters, so each value stays as it was when the object was filled, or null.
 */
package com.bralatec.lib_base.bean.user;

import java.io.Serializable;

/**
 * Where the user studies or works.
 */
public class UserSocialInfoEntity implements Serializable {
    private String school;
    private String major;
    private String profession;
    private String trade;

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getProfession() {
        return profession;
    }

    public String getTrade() {
        return trade;
    }
}
