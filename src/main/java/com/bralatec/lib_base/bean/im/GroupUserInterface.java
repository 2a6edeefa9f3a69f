package com.bralatec.lib_base.bean.im;

/**
 * A member of a chat group, with its mute status.
 */
public interface GroupUserInterface {
    String userId();

    String name();

    String namePinyin();

    String avatar();

    String muteStatus();

    void updateMuteStatus(String status);
}
