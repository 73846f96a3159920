/*
 * A page of comments as parsed from the server. list holds the entries and total the count as
 * text; each entry carries its text, its time and its author's nick and avatar.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * The comments of a post; a reply's content reads "@nick:quoted//:text".
 */
public class DiscussListBean {
    /**
     * Stays null when the reply has no list, so callers must check it before iterating.
     */
    private List<ListDTO> list;
    /**
     * Kept as a string, so it must be parsed before any arithmetic, such as comparing it with
     * list.size().
     */
    private String total;

    public List<ListDTO> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListDTO {
        private String content;
        private String ctime;
        /**
         * Null when the reply omits the author, so reading nick or avatar needs a check first.
         */
        private UserInfoDTO userInfo;

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public static class UserInfoDTO {
            private String avatar;
            private String nick;

            public String getAvatar() {
                return avatar;
            }

            public String getNick() {
                return nick;
            }
        }
    }
}
