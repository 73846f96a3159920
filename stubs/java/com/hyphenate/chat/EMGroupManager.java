package com.hyphenate.chat;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMGroupManager: the chat groups of this app in memory. Joining a group
 * id nobody has used yet makes the group, with the joining user as its owner. Group messages reach
 * the members.
 */
public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The group, if the signed-in user is one of its members; else null. */
    public EMGroup getGroup(String groupId) {
        String user = client.getCurrentUser();
        EMGroup group = groupId == null ? null : groups.get(groupId);
        return group != null && user != null && group.hasMember(user) ? group : null;
    }

    public void joinGroup(String groupId) {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        groups.computeIfAbsent(groupId, id -> new EMGroup(id, user)).addMember(user);
    }

    List<String> membersOf(String groupId) {
        EMGroup group = groups.get(groupId);
        return group == null ? Collections.emptyList() : group.getMembers();
    }
}
