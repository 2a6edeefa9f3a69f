package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A media file of a post: its content type (image/..., video/...) and where it is.
 */
public class BaseRichMediaEntity extends BaseEntity {
    public String contentType;
    protected String uri;

    public String getContentType() {
        return contentType;
    }

    public String getUri() {
        return uri;
    }
}
