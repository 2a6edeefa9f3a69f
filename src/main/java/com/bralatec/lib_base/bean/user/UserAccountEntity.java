/*
 * Holds two bound-account flags, weChat and alipay, each with a getter and a setter. Both are
 * false until they are set, and the class is Serializable, so it can be written with Java
 * serialization along with an object that holds it.
 */
package com.bralatec.lib_base.bean.user;

import java.io.Serializable;

/**
 * Which third-party accounts the user has bound (for withdrawing earnings).
 */
public class UserAccountEntity implements Serializable {
    private boolean weChat;
    private boolean alipay;

    public boolean isWeChat() {
        return weChat;
    }

    public void setWeChat(boolean weChat) {
        this.weChat = weChat;
    }

    public boolean isAlipay() {
        return alipay;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }
}
