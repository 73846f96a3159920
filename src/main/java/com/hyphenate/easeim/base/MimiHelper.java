package com.hyphenate.easeim.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IM 初始化与账号状态：自动登录、首次安装、退出
 */
public class MimiHelper {
    private static final String PREFS = "mimi_helper";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_FIRST_INSTALL = "first_install";
    private static MimiHelper instance;
    private SharedPreferences prefs;
    /** Names and avatars of IM users as last fetched from the IM service's user infos. */
    private final Map<String, EaseUser> users = new ConcurrentHashMap<>();

    public static synchronized MimiHelper getInstance() {
        if (instance == null) {
            instance = new MimiHelper();
        }
        return instance;
    }

    /**
     * Starts the IM client; it signs the last user back in only while auto login is on.
     */
    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        EMOptions options = new EMOptions();
        options.setAutoLogin(prefs.getBoolean(KEY_AUTO_LOGIN, false));
        EMClient.getInstance().init(context, options);
        EaseIM.getInstance().init(context, options);
        EaseIM.getInstance().setUserProvider(this::getUser);
    }

    /** The user's nickname, avatar and ext, fetched anew on each call; null until the IM service has them. */
    private EaseUser getUser(String username) {
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{username}, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> infos) {
                EMUserInfo info = infos.get(username);
                if (info != null) {
                    EaseUser user = new EaseUser(username);
                    user.setNickname(info.getNickname());
                    user.setAvatar(info.getAvatarUrl());
                    user.setExt(info.getExt());
                    users.put(username, user);
                }
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        return users.get(username);
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    /**
     * True until the first sign-out on this install, while conversations may still live only on
     * the server.
     */
    public boolean isFirstInstall() {
        return prefs.getBoolean(KEY_FIRST_INSTALL, true);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        prefs.edit().putBoolean(KEY_AUTO_LOGIN, false).putBoolean(KEY_FIRST_INSTALL, false).apply();
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public EMGroupManager getGroupManager() {
        return EMClient.getInstance().groupManager();
    }

    public EMPushManager getPushManager() {
        return EMClient.getInstance().pushManager();
    }
}
