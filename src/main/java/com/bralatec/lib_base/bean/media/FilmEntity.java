package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A film: its name and a short summary.
 */
public class FilmEntity extends BaseEntity {
    private String name;
    private String summary;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
