package com.bralatec.lib_base.bean.label;

import java.io.Serializable;

/**
 * A label on a user's profile: an interest, a taste or a topic the user posts about.
 */
public class SimpleLabelEntity implements Serializable {
    private String id;
    private String name;

    public SimpleLabelEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
