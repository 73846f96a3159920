/*
 * Holds one page of guard rows plus a total; the rows are ListBean objects, each a user card whose
 * fields are all strings and are read only through getters, so nothing here changes after the
 * object is filled.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * A page of guards given or received and the total.
 */
public class GuardListResultBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String nick;
        private String textIntro;
        private String avatar;
        /**
         * Both statuses are strings, so callers compare them as text rather than as numbers.
         */
        private String memberStatus;
        private String guardStatus;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getTextIntro() {
            return textIntro;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public String getGuardStatus() {
            return guardStatus;
        }
    }
}
