package com.bralatec.lib_base.store;

import java.io.Serializable;

/**
 * The last account that logged in on this device.
 */
public class LoginHistoryRecord implements Serializable {
    public String userId;
    public String mobile;
    public long loggedAt;

    public LoginHistoryRecord() {
    }

    public LoginHistoryRecord(String userId, String mobile, long loggedAt) {
        this.userId = userId;
        this.mobile = mobile;
        this.loggedAt = loggedAt;
    }
}
