// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): no carrier gateway here, so every request answers unavailable.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    public static final String CODE_ENV_UNAVAILABLE = "env_unavailable";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    /** Answers on the main thread, as the SDK does, through the listener. */
    public void checkEnvAvailable() {
        answerUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        answerUnavailable();
    }

    public void quitLoginPage() {
        // No login page is ever opened here, so this only drops failure answers not yet delivered;
        // the SDK's call closes its authorization page.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void answerUnavailable() {
        final TokenResultListener listener = mListener;
        if (listener == null) {
            return;
        }
        mHandler.post(() -> listener.onTokenFailed(
                "{\"code\":\"" + CODE_ENV_UNAVAILABLE + "\",\"msg\":\"no carrier network for one-key login\"}"));
    }
}
