package com.bralatec.lib_base.bean.media;

/**
 * A picture of a post.
 */
public class RichMediaEntity extends BaseRichMediaEntity {

    private String cover;

    public String getCover() {
        return cover;
    }
}
