package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * What a channel needs to start paying a recharge order: the Alipay order string or the WeChat
 * prepay request, whichever channel was asked for.
 */
public class PingxxPayEntity implements Serializable {
    private Alipay alipay;
    private Wechat wechat;

    public Alipay getAlipay() {
        return alipay;
    }

    public Wechat getWechat() {
        return wechat;
    }

    public static class Alipay implements Serializable {
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }
    }

    public static class Wechat implements Serializable {
        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }
    }
}
