package com.hyphenate.easeim.databean;

/**
 * Body of sign-in: result 0 means refused (desc says why), showStatus 0 an incomplete profile.
 */
public class LoginBean {
    private int result;
    private String desc;
    private int showStatus;
    private String uid;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getUid() {
        return uid;
    }
}
