/*
 * Unlike the IM SDK's class, this has no email, phone, gender, signature or birth fields.
 */
package com.hyphenate.chat;

/** Stand-in for the IM SDK's EMUserInfo: the profile a user publishes (nickname, avatar, ext JSON). */
public class EMUserInfo {
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String ext;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
