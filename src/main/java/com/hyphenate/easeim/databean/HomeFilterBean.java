/*
 * Holds four filter values as strings, each starting empty rather than null.
 */
package com.hyphenate.easeim.databean;

public class HomeFilterBean {

    /**
     * 性别筛选
     */
    public String sex = "";

    /**
     * 是否有微信
     */
    public String wechat = "";

    /**
     * 城市
     */
    public String city = "";

    /**
     * 是否真实
     */
    public String real = "";
}
