/*
 * Holds two product lists, memberships and coin packs, each read through getters.
 */
package com.hyphenate.easeim.databean;

import java.util.List;

/**
 * What can be bought: memberships and coins. active marks the one chosen on screen.
 */
public class ProductResultBean {
    private List<MemberListBean> memberList;
    private List<CoinListBean> coinList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public List<CoinListBean> getCoinList() {
        return coinList;
    }

    public static class MemberListBean {
        /**
         * Public and false by default, so screen code marks one row chosen and clears the others
         * itself; only membership rows carry it.
         */
        public boolean active;
        private String id;
        private String name;
        /**
         * coinNum is an int while price and discount are strings, so only the coin count can be
         * used as a number without parsing.
         */
        private int coinNum;
        private String price;
        private String discount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCoinNum() {
            return coinNum;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }
    }

    public static class CoinListBean {
        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
