package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A user row: label 1 god, 2 real; sex 1 female; memberStatus above 0 a member.
 */
public class MineUserBean {
    private String id;
    private String nick;
    private String age;
    private String constellation;
    private String cityName;
    private String distance;
    private String textIntro;
    private int label;
    private int sex;
    private String avatar;
    private int memberStatus;
    private List<String> album;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistance() {
        return distance;
    }

    public String getTextIntro() {
        return textIntro;
    }

    public int getLabel() {
        return label;
    }

    public int getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public List<String> getAlbum() {
        return album;
    }
}
