/*
 * Holds my profile in the nested UInfoBean and my coin balance as a string; getUInfo returns null
 * when the profile was never filled, so callers check it before reading.
 */
package com.hyphenate.easeim.databean;

/**
 * My home page: my profile and my coin balance.
 */
public class MineResultBean {
    private UInfoBean uInfo;
    private String balance;

    public UInfoBean getUInfo() {
        return uInfo;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * memberStatus "1" means a member until memberTime; the two statuses are 0 none, 1 passed, 2 pending, 3 failed.
     */
    public static class UInfoBean {
        private String nick;
        private String textIntro;
        private String amount;
        private String avatar;
        /**
         * A string, so the member check compares it with the text "1", not with a number.
         */
        private String memberStatus;
        private String memberTime;
        /**
         * Left unset, both int statuses keep Java's default 0, which the class comment reads as
         * none.
         */
        private int videoAuthenStatus;
        private int realStatus;

        public String getNick() {
            return nick;
        }

        public String getTextIntro() {
            return textIntro;
        }

        public String getAmount() {
            return amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public String getMemberTime() {
            return memberTime;
        }

        public int getVideoAuthenStatus() {
            return videoAuthenStatus;
        }

        public int getRealStatus() {
            return realStatus;
        }
    }
}
