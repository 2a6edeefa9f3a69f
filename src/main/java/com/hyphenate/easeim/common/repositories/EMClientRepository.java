/*
 * Logs the IM client in with a password or a token and reports the outcome as a LiveData Resource.
 * After a successful login it saves the user name and the given secret in EasePreferenceManager,
 * which IMStarter reads on the next start; logout clears them again.
 */
package com.hyphenate.easeim.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.utils.EasePreferenceManager;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Logs the IM client in and out, and keeps the last IM login for the next start.
 */
public class EMClientRepository {

    /**
     * @param isTokenFlag the password is the user's IM token
     */
    public LiveData<Resource<EaseUser>> imLoginToServer(String userName, String pwd, boolean isTokenFlag) {
        MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>();
        EMClient client = EMClient.getInstance();

        // Already logged in as this user: succeed at once, without a request and without saving
        // anything.
        if (userName.equals(client.getCurrentUser())) {
            result.postValue(Resource.success(new EaseUser(userName)));
            return result;
        }

        // A session of another user is ended first; the prefs still hold the previous user until
        // the new login succeeds.
        if (client.isLoggedInBefore()) {
            client.logout(true);
        }

        EMCallBack callBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                // Saved only on success, so a failed login leaves the earlier saved login in
                // place.
                EasePreferenceManager preferences = EasePreferenceManager.getInstance();
                if (preferences != null) {
                    preferences.saveLoginUser(userName, pwd);
                }
                result.postValue(Resource.success(new EaseUser(userName)));
            }

            @Override
            public void onError(int code, String error) {
                result.postValue(Resource.error(code, error));
            }
        };
        if (isTokenFlag) {
            client.loginWithToken(userName, pwd, callBack);
        } else {
            client.login(userName, pwd, callBack);
        }
        return result;
    }

    public void logout(boolean unbindDeviceToken) {
        EMClient.getInstance().logout(unbindDeviceToken);
        // Cleared after the SDK logout, so on the next start canAutoLogin is false and no login is
        // tried.
        EasePreferenceManager preferences = EasePreferenceManager.getInstance();
        if (preferences != null) {
            preferences.clearLoginUser();
        }
    }
}
