package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * The kinds of guard one can give; active marks the one chosen on screen.
 */
public class GuradTypeResultBean {
    private List<MemberTypeListBean> memberTypeList;

    public List<MemberTypeListBean> getMemberTypeList() {
        return memberTypeList;
    }

    public static class MemberTypeListBean {
        public boolean active;
        private String type;
        private String name;
        private String amount;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }
    }
}
