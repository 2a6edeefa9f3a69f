package com.bralatec.lib_base.bean;

import java.io.Serializable;

/**
 * An uploaded file to attach: its kind (IMAGE, VIDEO), its key in the file store and, for a video,
 * its cover.
 */
public class AttachmentAddRequest implements Serializable {

    private String contentType;
    private String tempKey;
    private AttachmentCover cover;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTempKey(String tempKey) {
        this.tempKey = tempKey;
    }

    public void setCover(AttachmentCover cover) {
        this.cover = cover;
    }
}
