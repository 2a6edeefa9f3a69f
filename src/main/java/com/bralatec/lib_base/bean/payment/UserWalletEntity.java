package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * The coins in the user's wallet.
 */
public class UserWalletEntity implements Serializable {
    public float coin;
}
