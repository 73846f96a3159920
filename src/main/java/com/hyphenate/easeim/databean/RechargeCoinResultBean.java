/*
 * Holds one list of coin history rows, each with four string fields read through getters.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * My coin history.
 */
public class RechargeCoinResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * num and curNum are strings, so any sum over them needs parsing first.
         */
        private String num;
        private String curNum;
        private String date;
        private String content;

        public String getNum() {
            return num;
        }

        public String getCurNum() {
            return curNum;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
