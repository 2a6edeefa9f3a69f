// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): the client; users, login state and managers kept in memory.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> passwords = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMPresenceManager presenceManager = new EMPresenceManager();
    private final EMTranslationManager translationManager = new EMTranslationManager();
    private EMOptions options = new EMOptions();
    private Context context;
    private volatile String currentUser;
    private volatile boolean connected;
    private volatile boolean networkUp = true;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options != null ? options : new EMOptions();
    }

    public Context getContext() {
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMPresenceManager presenceManager() {
        return presenceManager;
    }

    public EMTranslationManager translationManager() {
        return translationManager;
    }

    /** A user unknown to the server is registered with this password on first login. */
    public void login(String username, String password, EMCallBack callback) {
        login(username, password, false, callback);
    }

    /** The token comes from the app's server, which the stand-in does not ask: any token is taken. */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        login(username, token, true, callback);
    }

    /**
     * The callback and connection listeners run on the caller's thread before login returns; the
     * real SDK logs in asynchronously and calls back from a background thread.
     */
    private void login(String username, String password, boolean isToken, EMCallBack callback) {
        int error;
        synchronized (this) {
            error = checkLogin(username, password, isToken);
            if (error == EMError.EM_NO_ERROR) {
                if (!isToken) {
                    passwords.putIfAbsent(username, password);
                }
                currentUser = username;
                connected = true;
            }
        }
        if (error != EMError.EM_NO_ERROR) {
            callback.onError(error, "login failed");
            return;
        }
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    private int checkLogin(String username, String password, boolean isToken) {
        if (currentUser != null) {
            return EMError.USER_ALREADY_LOGIN;
        }
        if (!networkUp) {
            return EMError.SERVER_NOT_REACHABLE;
        }
        if (username == null || username.isEmpty()) {
            return EMError.INVALID_USER_NAME;
        }
        if (password == null || password.isEmpty()) {
            return EMError.INVALID_PASSWORD;
        }
        String known = passwords.get(username);
        return isToken || known == null || known.equals(password) ? EMError.EM_NO_ERROR : EMError.USER_AUTHENTICATION_FAILED;
    }

    /**
     * unbindToken is ignored here; the real client uses it to unbind the device's push token.
     */
    public int logout(boolean unbindToken) {
        String user;
        synchronized (this) {
            user = currentUser;
            currentUser = null;
            connected = false;
        }
        if (user != null) {
            chatroomManager.leaveAll(user);
        }
        return EMError.EM_NO_ERROR;
    }

    /**
     * onSuccess is called at once on the caller's thread and never onError.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    void setNetworkUp(boolean up) {
        boolean changed;
        synchronized (this) {
            networkUp = up;
            changed = currentUser != null && connected != up;
            if (changed) {
                connected = up;
            }
        }
        if (!changed) {
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            if (up) {
                listener.onConnected();
            } else {
                listener.onDisconnected(EMError.SERVER_NOT_REACHABLE);
            }
        }
    }

    synchronized void reset() {
        passwords.clear();
        currentUser = null;
        connected = false;
        networkUp = true;
        chatManager.clear();
        groupManager.clear();
        chatroomManager.clear();
    }
}
