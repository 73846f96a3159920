package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMUserInfoManager: the profiles users publish, held in memory. A user
 * publishes their own; anyone signed in fetches them by user id.
 */
public class EMUserInfoManager {
    private final EMClient client;
    private final Map<String, EMUserInfo> infos = new ConcurrentHashMap<>();

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** Stores the signed-in user's profile and reports that user's id. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(EMError.GENERAL_ERROR, "not logged in");
            return;
        }
        info.setUserId(user);
        infos.put(user, info);
        callback.onSuccess(user);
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
