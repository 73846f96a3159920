/*
 * Holds a single account number string, wechatNo, behind a getter and setter.
 */
package com.hyphenate.easeim.databean;

public class WechatInfoBean {

    private String wechatNo;

    public String getWechatNo() {
        return wechatNo;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }
}
