package com.bralatec.lib_base.bean.common;

/**
 * An icon with its label and an id telling what a tap on it does.
 */
public class ImageResourceEntity {

    private final int resId;
    private final String name;
    private final int id;

    public ImageResourceEntity(int resId, String name, int id) {
        this.resId = resId;
        this.name = name;
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
