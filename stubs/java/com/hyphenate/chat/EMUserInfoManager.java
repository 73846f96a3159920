package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMUserInfoManager: users' profiles held in memory. The app's backend
 * publishes them (the IM service's server side); anyone signed in fetches them by user id.
 */
public class EMUserInfoManager {
    private final EMClient client;
    private final Map<String, EMUserInfo> infos = new ConcurrentHashMap<>();

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** The IM service's server side: the app's backend sets a user's profile (info.getUserId()). */
    public void publish(EMUserInfo info) {
        infos.put(info.getUserId(), info);
    }

    /** Reports the published profiles of the given users; users with none are left out. */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (client.getCurrentUser() == null) {
            callback.onError(EMError.GENERAL_ERROR, "not logged in");
            return;
        }
        Map<String, EMUserInfo> found = new HashMap<>();
        for (String id : userIds) {
            EMUserInfo info = infos.get(id);
            if (info != null) {
                found.put(id, info);
            }
        }
        callback.onSuccess(found);
    }
}
