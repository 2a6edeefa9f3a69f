package com.bralatec.lib_base.bean.settings;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * The user's privacy settings (id from BaseEntity): whether friends from the address book are recommended.
 */
public class PrivacySettingsEntity extends BaseEntity {
    private boolean bookFriends;

    public boolean isBookFriends() {
        return bookFriends;
    }
}
