/*
 * Holds a confirmation result as a code, a message and a page path, given together to the
 * constructor and changed one at a time through setters.
 */
package com.hyphenate.easeim.databean;

public class CommonConformBean {

    private int confirmCode;
    private String confirmMessage;
    private String pagePath;

    public int getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(int confirmCode) {
        this.confirmCode = confirmCode;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    /**
     * With no no-argument constructor, every instance starts with all three values supplied.
     */
    public CommonConformBean(int confirmCode, String confirmMessage, String pagePath) {
        this.confirmCode = confirmCode;
        this.confirmMessage = confirmMessage;
        this.pagePath = pagePath;
    }
}
