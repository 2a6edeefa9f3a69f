/*
 * Copies a CourseEntity field by field into a subclass that adds a selection flag, which starts
 * cleared. The class and its flag accessors are marked deprecated.
 */
package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

@Deprecated
public class CourseEntityWithSelectState extends CourseEntity implements Serializable {
    private boolean isSelected;

    @Deprecated
    public boolean isSelected() {
        return isSelected;
    }

    @Deprecated
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Copies through the getters, so the copy gets their results: an empty name instead of null,
     * the cover as processed by getCover, and non-null statistics and apply users. Integral,
     * direction, cart state, coupon, comments, styles and challenge amount are not copied and keep
     * their defaults.
     */
    public CourseEntityWithSelectState(CourseEntity data) {
        setApply(data.isApply());
        setCode(data.getCode());
        setCourseStatistic(data.getCourseStatistic());
        setCover(data.getCover());
        setCoverWidth(data.getCoverWidth());
        setCoverHeight(data.getCoverHeight());
        setCreateTime(data.getCreateTime());
        setDetail(data.getDetail());
        setId(data.getId());
        setLastStudyPeriod(data.getLastStudyPeriod());
        setLike(data.isLike());
        setName(data.getName());
        setOpen(data.isOpen());
        setPrice(data.getPrice());
        setOriginalPrice(data.getOriginalPrice());
        setSummary(data.getSummary());
        setUpdateTime(data.getUpdateTime());
        setStudyStatus(data.getStudyStatus());
        setLabels(data.getLabels());
        setTeachers(data.getTeachers());
        setApplyUsers(data.getApplyUsers());
        setBookingStatus(data.getBookingStatus());
        setCommission(data.getCommission());

        isSelected = false;
    }

    /**
     * Leaves every field at its default, including an unselected flag.
     */
    public CourseEntityWithSelectState() {
    }
}
