package com.hyphenate.easeim.databean;

/**
 * The ext JSON of an IM user; memberStatus 0 is not a member.
 */
public class ExtBean {
    private int memberStatus;

    public int getMemberStatus() {
        return memberStatus;
    }
}
