package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMPushManager: per user, the groups whose messages are not pushed.
 * There is no push service here; only the setting is kept.
 */
public class EMPushManager {
    private final EMClient client;
    private final Map<String, Set<String>> noPushGroups = new ConcurrentHashMap<>();

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** The signed-in user's no-push group ids; null when nobody is signed in. */
    public List<String> getNoPushGroups() {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        Set<String> groups = groupsOf(user);
        synchronized (groups) {
            return new ArrayList<>(groups);
        }
    }

    public void updatePushServiceForGroup(List<String> groupIds, boolean noPush) {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        Set<String> groups = groupsOf(user);
        synchronized (groups) {
            if (noPush) {
                groups.addAll(groupIds);
            } else {
                groups.removeAll(groupIds);
            }
        }
    }

    private Set<String> groupsOf(String user) {
        return noPushGroups.computeIfAbsent(user, u -> new LinkedHashSet<>());
    }
}
