package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A key word of a video: the word and its Chinese meaning.
 */
public class MediaKeyWordEntity extends BaseEntity {
    public String name;
    public String tranCn;

    public String getName() {
        return name;
    }

    public String getTranCn() {
        return tranCn;
    }
}
