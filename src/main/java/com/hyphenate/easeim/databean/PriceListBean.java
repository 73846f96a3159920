package com.hyphenate.easeim.databean;

/**
 * The chat price range one may choose from.
 */
public class PriceListBean {
    private int maxNum;
    private int minNum;

    public int getMaxNum() {
        return maxNum;
    }

    public int getMinNum() {
        return minNum;
    }
}
