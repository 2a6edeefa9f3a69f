/*
 * Keeps one process-wide starter that starts the IM SDK with auto-login and the app-wide message
 * listener, then tries a token login for the user saved on the device. init must run before
 * canAutoLogin, because it creates the preference store that canAutoLogin and Model read; before
 * that both return false. Repeated init calls do not start the SDK again, but they still retry the
 * saved login.
 */
package com.hyphenate.easeim;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeim.common.utils.EasePreferenceManager;

/**
 * Starts the IM SDK once per process, with the app-wide message listener (ImNoticeListener), and
 * logs the last IM user in again when it can.
 */
public class IMStarter {
    private static final IMStarter INSTANCE = new IMStarter();

    /**
     * Written only inside the synchronized init, so the SDK setup and listener registration happen
     * once.
     */
    private boolean sdkInit;
    private final Model model = new Model();

    private IMStarter() {
    }

    public static IMStarter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Runs on every call and before canAutoLogin, which needs the instance this creates.
        EasePreferenceManager.init(context);

        if (!sdkInit) {
            EMOptions options = new EMOptions();
            options.setAutoLogin(true);
            EMClient.getInstance().init(context, options);
            EMClient.getInstance().chatManager().addMessageListener(new ImNoticeListener());
            sdkInit = true;
        }

        // Logs in only when a user was saved and the SDK reports no session of its own; the
        // outcome is ignored.
        if (canAutoLogin() && !EMClient.getInstance().isLoggedInBefore()) {
            EasePreferenceManager preferences = EasePreferenceManager.getInstance();
            EMClient.getInstance().loginWithToken(preferences.getLoginUser(), preferences.getLoginToken(), new EMCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String error) {
                }
            });
        }
    }

    public boolean isSDKInit() {
        return sdkInit;
    }

    /**
     * An IM user logged in on an earlier start and did not log out.
     */
    public boolean canAutoLogin() {
        EasePreferenceManager preferences = EasePreferenceManager.getInstance();
        // Only the user is checked, not the token.
        return preferences != null && preferences.getLoginUser() != null;
    }

    public boolean isLoggedInBefore() {
        return sdkInit && EMClient.getInstance().isLoggedInBefore();
    }

    public Model getModel() {
        return model;
    }

    public static class Model {
        public boolean isMsgRoaming() {
            EasePreferenceManager preferences = EasePreferenceManager.getInstance();
            return preferences != null && preferences.isMsgRoaming();
        }
    }
}
