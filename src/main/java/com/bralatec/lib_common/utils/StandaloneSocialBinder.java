package com.bralatec.lib_common.utils;

import android.app.Activity;

import com.bralatec.lib_base.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Binds a third-party account (WeChat through the share SDK's sign-in, or Alipay) to the user, for
 * withdrawing earnings. The callback hears of a bound account; a failed sign-in shows why and
 * reports failure. Alipay sign-in needs the Alipay app, which is not here: it always fails.
 */
public class StandaloneSocialBinder {

    public static final int ACCOUNT_ALIPAY = 1;
    public static final int ACCOUNT_WECHAT = 2;

    private final Activity activity;
    private SocialBinderCallback callback;

    public StandaloneSocialBinder(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(SocialBinderCallback callback) {
        this.callback = callback;
    }

    public void connectThirdAccount(SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    callback.onBindSocialAccountSuccess(ACCOUNT_WECHAT);
                    callback.onSocialBindResult(true, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.showCenter("绑定失败：" + t.getMessage());
                if (callback != null) {
                    callback.onSocialBindResult(false, null);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onSocialBindResult(false, null);
                }
            }
        });
    }

    public void connectAlipay() {
        ToastUtil.showCenter("绑定失败：未安装支付宝");
        if (callback != null) {
            callback.onSocialBindResult(false, null);
        }
    }

    public interface SocialBinderCallback {
        default void onBindSocialAccountSuccess(int thirdAccount) {
        }

        default void onSocialBindResult(boolean success, Object result) {
        }
    }
}
