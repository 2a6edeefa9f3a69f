/*
 * Holds a wallet's coin balance and owner id. Only the coin has accessors, and toString prints
 * both under a label other than the class name.
 */
package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

public class WalletSimpleEntity implements Serializable {
    private float coin;
    private String userId;

    @Override
    public String toString() {
        return "CourseOrderWalletSubEntity{" +
                "coin=" + coin +
                ", userId='" + userId + '\'' +
                '}';
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }
}
