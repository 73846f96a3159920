/*
 * A group row for lists and sectioned entries. name is the only field with a setter, which lets a
 * header row carry its section title in a GroupBean.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A group row; isJoin "0" means not joined, users are member avatars.
 */
public class GroupBean {
    private String name;
    private String intro;
    private String avatar;
    private String maleNum;
    /**
     * maleNum and femaleNum are text counts, shown as given or parsed before adding.
     */
    private String femaleNum;
    /**
     * A string, so test it with "0".equals(isJoin); == compares references and a null value must
     * not be dereferenced.
     */
    private String isJoin;
    private List<String> users;
    /**
     * The IM-side id used to reach the group's conversation.
     */
    private String hxId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMaleNum() {
        return maleNum;
    }

    public String getFemaleNum() {
        return femaleNum;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public List<String> getUsers() {
        return users;
    }

    public String getHxId() {
        return hxId;
    }
}
