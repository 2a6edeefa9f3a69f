package com.bralatec.lib_base.bean.base;

import java.io.Serializable;

/**
 * An entity with a server id, kept as the string the server sends.
 */
public class BaseEntity implements Serializable {

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdString() {
        return id;
    }

    public void setIdString(String id) {
        this.id = id;
    }

    protected static long convertIdToLong(String id) {
        return Long.parseLong(id);
    }
}
