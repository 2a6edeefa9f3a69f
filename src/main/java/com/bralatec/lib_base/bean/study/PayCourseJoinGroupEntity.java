/*
 * Exposes the group offer fields through the IPayCourseJoinGroup accessors, so code written
 * against that interface can read this record. Each accessor returns its field unchanged, and no
 * method here changes a field once it is filled.
 */
package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * The course chat group the server offers after a course is bought.
 */
public class PayCourseJoinGroupEntity implements IPayCourseJoinGroup, Serializable {
    private int groupType;
    /**
     * statusType() returns this field; there is no getter named after it.
     */
    private int status;
    private String title;
    private String subTitle;
    private String conversationId;
    private String id;
    private boolean canPop;

    @Override
    public int groupType() {
        return groupType;
    }

    @Override
    public int statusType() {
        return status;
    }

    @Override
    public String titleForAd() {
        return title;
    }

    @Override
    public String subTitleForAd() {
        return subTitle;
    }

    @Override
    public String conversationId() {
        return conversationId;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public boolean isCanPopAppJoinGroupDialog() {
        return canPop;
    }
}
