package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the IM SDK's EMGroup: a chat group, its owner and members. */
public class EMGroup {
    private final String groupId;
    private final String owner;
    private final Set<String> members = new LinkedHashSet<>();
    private String announcement = "";

    EMGroup(String groupId, String owner) {
        this.groupId = groupId;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOwner() {
        return owner;
    }

    /** The group's notice to its members; empty until one is set. */
    public String getAnnouncement() {
        return announcement;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized boolean hasMember(String user) {
        return members.contains(user);
    }

    synchronized void setMembers(Collection<String> users) {
        members.clear();
        members.addAll(users);
    }
}
