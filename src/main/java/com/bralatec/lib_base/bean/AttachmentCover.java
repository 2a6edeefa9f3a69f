package com.bralatec.lib_base.bean;

import java.io.Serializable;

/**
 * The cover of an uploaded attachment: its kind and the key the file store gave it.
 */
public class AttachmentCover implements Serializable {

    private String contentType;
    private String tempKey;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTempKey(String tempKey) {
        this.tempKey = tempKey;
    }
}
