package com.hyphenate.easeim.databean;

/**
 * Body of most write calls: result 1 means done, desc is the text to show.
 */
public class StatusBean {
    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
