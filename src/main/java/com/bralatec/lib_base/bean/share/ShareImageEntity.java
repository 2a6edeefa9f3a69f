/*
 * Holds the file path of a poster image, which is fixed when the object is built, and optional
 * values that setters fill in: a report flag, plus the subject and subject id of the content the
 * poster was made from. Being Serializable, it can serve as the payload of SerializableShareData.
 */
package com.bralatec.lib_base.bean.share;

import java.io.Serializable;

/**
 * A picture to share (a poster file), with the content it was made from.
 */
public class ShareImageEntity implements Serializable {

    private final String imagePath;
    private boolean showReport;
    private String subject;
    private String subjectId;

    public ShareImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean getShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
