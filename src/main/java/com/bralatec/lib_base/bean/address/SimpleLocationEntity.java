package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

public class SimpleLocationEntity implements Serializable {

    public SimpleLocationEntity() {
    }

    public SimpleLocationEntity(SimpleLocationEntity l) {
    }
}
