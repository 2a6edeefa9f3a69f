package com.bralatec.lib_base.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a login or token refresh.
 */
public class TokenEntity {
    public String token;
    public String refreshToken;
    public String userId;
    public String imId;
    @SerializedName("isNewUser")
    public boolean isNewUser;
}
