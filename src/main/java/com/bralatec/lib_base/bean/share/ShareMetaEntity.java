package com.bralatec.lib_base.bean.share;

import java.io.Serializable;

/**
 * The link the server made for sharing something (e.g. an invitation).
 */
public class ShareMetaEntity implements Serializable {
    private String type;
    private String url;
    private String title;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
