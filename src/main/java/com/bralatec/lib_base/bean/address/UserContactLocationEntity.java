package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

/**
 * The province and city a user shows.
 */
public class UserContactLocationEntity implements Serializable {
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
