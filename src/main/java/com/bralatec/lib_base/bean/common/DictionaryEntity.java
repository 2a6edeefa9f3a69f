/*
 * Only selected can change after construction; key, value and name are fixed.
 */
package com.bralatec.lib_base.bean.common;

import java.io.Serializable;

/**
 * A key with its value, and whether it is the selected one.
 */
public class DictionaryEntity implements Serializable {

    private String value;
    private boolean selected;
    private String key;
    private String name;

    public DictionaryEntity(String value, boolean selected, String key, String name) {
        this.value = value;
        this.selected = selected;
        this.key = key;
        this.name = name;
    }

    /**
     * Takes key first but passes value first to the four-argument constructor, and starts
     * unselected. E.g. ("k", "v", "n") gives getKey "k", getValue "v" and isSelected false.
     */
    public DictionaryEntity(String key, String value, String name) {
        this(value, false, key, name);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
