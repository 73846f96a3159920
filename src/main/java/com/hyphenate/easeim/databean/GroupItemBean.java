/*
 * A read-only row for a joined group, with the same fields as GroupBean but no isJoin, since
 * membership is implied, and no setters at all.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A group I am in; users are member avatars.
 */
public class GroupItemBean {
    private String name;
    private String avatar;
    private String intro;
    private String maleNum;
    private String femaleNum;
    /**
     * Avatar urls, possibly null when the reply omits them; check before binding.
     */
    private List<String> users;
    /**
     * IM-side id of the group, needed to open its chat.
     */
    private String hxId;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public String getMaleNum() {
        return maleNum;
    }

    public String getFemaleNum() {
        return femaleNum;
    }

    public List<String> getUsers() {
        return users;
    }

    public String getHxId() {
        return hxId;
    }
}
