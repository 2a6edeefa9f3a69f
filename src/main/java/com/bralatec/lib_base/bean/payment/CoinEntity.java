package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * A coin package on sale: coin coins for price yuan; a reward or a wallet top-up names it by id.
 */
public class CoinEntity implements Serializable {
    private String id;
    private String coin;
    private String price;

    public String getId() {
        return id;
    }

    public String getCoin() {
        return coin;
    }

    public String getPrice() {
        return price;
    }
}
