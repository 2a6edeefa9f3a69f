/*
 * Holds the fields Gson reads from a user card message's JSON: the id, name, avatar, sex, location
 * and language level. Only getters are provided, so the values come from deserialization alone.
 */
package com.hyphenate.easeim.section.chat.model;

import com.bralatec.lib_base.bean.address.UserContactLocationEntity;
import com.bralatec.lib_base.bean.common.LanguageLevelEntity;
import com.google.gson.annotations.SerializedName;

/**
 * The user a user card message shares.
 */
public class ShareUserEntity {

    /**
     * Gson also accepts "userId" when reading. If both keys are present, the value read last wins.
     */
    @SerializedName(value = "id", alternate = "userId")
    private String id;
    /**
     * Gson also accepts "userName" when reading; writing always uses "name".
     */
    @SerializedName(value = "name", alternate = "userName")
    private String name;
    private String avatar;
    private String sex;
    private UserContactLocationEntity location;
    private LanguageLevelEntity languageLevel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public UserContactLocationEntity getLocation() {
        return location;
    }

    public LanguageLevelEntity getLanguageLevel() {
        return languageLevel;
    }
}
