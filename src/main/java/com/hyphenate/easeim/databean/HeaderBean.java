/*
 * Holds the fields shared by every response header; all of them are read-only through getters.
 */
package com.hyphenate.easeim.databean;

/**
 * The header of every response. statusCode 200 means success; confirmCode 0 means no dialog.
 */
public class HeaderBean {
    private int statusCode;
    private String info;
    private String sid;
    /**
     * An unset confirmCode keeps Java's default 0, which is the value meaning no dialog.
     */
    private int confirmCode;
    private String confirmMessage;
    private String pagePath;

    public int getStatusCode() {
        return statusCode;
    }

    public String getInfo() {
        return info;
    }

    public String getSid() {
        return sid;
    }

    public int getConfirmCode() {
        return confirmCode;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public String getPagePath() {
        return pagePath;
    }
}
