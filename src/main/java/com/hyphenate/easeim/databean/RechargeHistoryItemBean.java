/*
 * Holds a single public name string, supplied by the constructor.
 */
package com.hyphenate.easeim.databean;

public class RechargeHistoryItemBean {
    public RechargeHistoryItemBean(String name) {
        this.name = name;
    }

    public String name;
}
