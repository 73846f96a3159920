package com.hyphenate.chat;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMGroupManager: the chat groups of this app in memory, their owners and
 * members as the app's backend sets them (the IM service's server side). Group messages reach the
 * members.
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

    /**
     * The IM service's server side: the app's backend sets a group's owner and members; no members
     * (or no owner) dissolves the group.
     */
    public void syncGroup(String groupId, String owner, Collection<String> members) {
        if (owner == null || members.isEmpty()) {
            groups.remove(groupId);
        } else {
            groups.compute(groupId, (id, old) -> old != null && owner.equals(old.getOwner()) ? old : new EMGroup(id, owner))
                    .setMembers(members);
        }
    }

    List<String> membersOf(String groupId) {
        EMGroup group = groups.get(groupId);
        return group == null ? Collections.emptyList() : group.getMembers();
    }
}
