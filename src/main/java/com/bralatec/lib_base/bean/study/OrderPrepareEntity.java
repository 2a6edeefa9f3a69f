package com.bralatec.lib_base.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * An order being prepared: its courses and prices, the wallet at the time, and the prepare id the
 * order is created with.
 */
public class OrderPrepareEntity extends CommonOrderEntity implements Serializable {
    private String prepareId;
    private List<CourseEntity> courses;
    private WalletSimpleEntity wallet;

    public String getPrepareId() {
        return prepareId;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public WalletSimpleEntity getWallet() {
        return wallet;
    }
}
