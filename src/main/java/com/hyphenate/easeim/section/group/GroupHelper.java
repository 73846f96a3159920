package com.hyphenate.easeim.section.group;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

/**
 * 群相关判断
 */
public class GroupHelper {

    /** Whether the signed-in user owns the group; false for no group. */
    public static boolean isOwner(EMGroup group) {
        return group != null && group.getOwner() != null && group.getOwner().equals(EMClient.getInstance().getCurrentUser());
    }
}
