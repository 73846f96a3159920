/*
 * The profile wrapper read by the edit screens. Every field is read through a getter, and only
 * avatar, birthday and videoAuthen can be changed in place before the values are sent back.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * The profile as the edit screens read and resend it.
 */
public class EditUserInfo {
    /**
     * The only member of the outer class; null if the reply carried no uInfo.
     */
    private UInfoDTO uInfo;

    public UInfoDTO getUInfo() {
        return uInfo;
    }

    /**
     * Every value is a string, resent as a form field; album is a list of image urls.
     */
    public static class UInfoDTO {
        private String nick;
        private String avatar;
        /**
         * A string even though it holds a code, so compare it with equals, not as a number.
         */
        private String sex;
        private String birthday;
        private String job;
        private String city;
        private String wechatNo;
        private String audioIntro;
        private String textIntro;
        private String videoAuthen;
        /**
         * weight and height are text as well, so parse them before comparing them numerically.
         */
        private String weight;
        private String height;
        private String education;
        private List<String> album;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * One of the three setters, with birthday and videoAuthen. Every other field can only be
         * read, so resending a changed value for them means building the form field separately.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getJob() {
            return job;
        }

        public String getCity() {
            return city;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public String getAudioIntro() {
            return audioIntro;
        }

        public String getTextIntro() {
            return textIntro;
        }

        public String getVideoAuthen() {
            return videoAuthen;
        }

        public void setVideoAuthen(String videoAuthen) {
            this.videoAuthen = videoAuthen;
        }

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public String getEducation() {
            return education;
        }

        /**
         * Returns the field's own list, not a copy, so changes made through it change this object.
         * It can be null when the reply had no album.
         */
        public List<String> getAlbum() {
            return album;
        }
    }
}
