package com.hyphenate.easeim.databean;

/**
 * An Alipay order: the order string for PayTask and the trade to report.
 */
public class AliPayBean {
    private String payInfo;
    private String tradeId;

    public String getPayInfo() {
        return payInfo;
    }

    public String getTradeId() {
        return tradeId;
    }
}
