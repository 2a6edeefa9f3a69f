package com.bralatec.lib_base.bean.base;

/**
 * A list row whose content kind is named by subject (SNIPPET, COURSE, FILM, ...).
 */
public class BaseSubjectEntity extends BaseEntity {
    public String subject;

    public String getSubject() {
        return subject;
    }
}
