package com.bralatec.lib_base.interf;

/**
 * A user as chat lists show it: IM id, user id, avatar and nickname.
 */
public interface BaseImUser {
    String getBaseImId();

    String getBaseUserId();

    String getBaseAvatar();

    String getBaseNickname();
}
