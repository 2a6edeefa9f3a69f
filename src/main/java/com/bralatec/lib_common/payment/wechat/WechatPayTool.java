package com.bralatec.lib_common.payment.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bralatec.lib_base.bean.payment.PingxxPayEntity;
import com.bralatec.lib_common.payment.interfaces.OnPayResultListener;

/**
 * Stand-in for WeChat Pay (a billing service that is not here): as with the share stand-in, no
 * WeChat app counts as installed, so every payment answers code 1 (not installed) on the main
 * thread and the order stays unpaid.
 */
public class WechatPayTool {
    public static final int CODE_NOT_INSTALLED = 1;

    public void wechatPayApp(Activity activity, PingxxPayEntity.Wechat wechat, OnPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCallback(false, CODE_NOT_INSTALLED, "您未安装微信或微信版本过低");
            }
        });
    }
}
