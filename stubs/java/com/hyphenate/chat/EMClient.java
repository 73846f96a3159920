package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMClient (the real client is native code that cannot load on this JVM).
 * Everything lives in memory for the app it was initialised with: accounts, the signed-in user,
 * conversations, groups, user infos and push settings. The signed-in user name is also kept in the
 * app's preferences, so a restarted app with auto login on is still signed in. Results are
 * reported on the caller's thread.
 */
public class EMClient {
    private static final EMClient instance = new EMClient();
    private static final String PREFS = "em_client";
    private static final String KEY_USER = "current_user";

    private Context context;
    private String currentUser;
    /** Accounts of this app: user name to password. The first sign-in of a name registers it. */
    private Map<String, String> accounts = new ConcurrentHashMap<>();
    private EMChatManager chatManager = new EMChatManager(this);
    private EMGroupManager groupManager = new EMGroupManager(this);
    private EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private EMPushManager pushManager = new EMPushManager(this);

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Binds the client to the app. Another app instance than before starts with empty stores, as
     * a fresh install would.
     */
    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        if (app != this.context) {
            this.context = app;
            accounts = new ConcurrentHashMap<>();
            chatManager = new EMChatManager(this);
            groupManager = new EMGroupManager(this);
            userInfoManager = new EMUserInfoManager(this);
            pushManager = new EMPushManager(this);
        }
        currentUser = options.getAutoLogin() ? prefs().getString(KEY_USER, null) : null;
    }

    public Context getContext() {
        return context;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(EMError.GENERAL_ERROR, "EMClient is not initialised");
            return;
        }
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(EMError.GENERAL_ERROR, "user name or password is empty");
            return;
        }
        String known = accounts.putIfAbsent(username, password);
        if (known != null && !known.equals(password)) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid user name or password");
            return;
        }
        currentUser = username;
        prefs().edit().putString(KEY_USER, username).apply();
        callback.onSuccess();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUser = null;
        if (context != null) {
            prefs().edit().remove(KEY_USER).apply();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
