package com.hyphenate.easeui.domain;

/** Stand-in for the IM UI kit's EaseUser: an IM user name with the nickname, avatar and ext JSON shown for it. */
public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;
    private String ext;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
