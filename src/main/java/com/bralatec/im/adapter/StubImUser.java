/*
 * Holds three strings fixed at construction. avatar and muteStatus always return null, and
 * updateMuteStatus ignores its argument, so this row has no picture and no mute state to change.
 */
package com.bralatec.im.adapter;

import com.bralatec.lib_base.bean.im.GroupUserInterface;

/**
 * A list row that is not a member: an index header whose name is the header text.
 */
public class StubImUser implements GroupUserInterface {
    private final String userId;
    /**
     * Kept apart from name and returned as given; nothing here derives it.
     */
    private final String namePinyin;
    private final String name;

    public StubImUser(String userId, String namePinyin, String name) {
        this.userId = userId;
        this.namePinyin = namePinyin;
        this.name = name;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String namePinyin() {
        return namePinyin;
    }

    @Override
    public String avatar() {
        return null;
    }

    @Override
    public String muteStatus() {
        return null;
    }

    /**
     * Does nothing, so a later muteStatus() still returns null.
     */
    @Override
    public void updateMuteStatus(String status) {
    }
}
