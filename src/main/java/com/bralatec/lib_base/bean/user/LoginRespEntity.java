package com.bralatec.lib_base.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * IM account of the logged-in user: the IM id and the token it logs in with.
 */
public class LoginRespEntity {
    @SerializedName("rongYunId")
    private String rongYunId;
    @SerializedName("rongYunToken")
    private String rongYunToken;

    public LoginRespEntity(String rongYunId, String rongYunToken) {
        this.rongYunId = rongYunId;
        this.rongYunToken = rongYunToken;
    }

    public String getRongYunId() {
        return rongYunId;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }
}
