/*
 * Holds a WeChat order: PayInfoBean carries six values whose names match the fields of the WeChat
 * SDK PayReq, and tradeId is kept apart from them.
 */
package com.hyphenate.easeim.databean;

/**
 * A WeChat order: the PayReq values and the trade to report.
 */
public class WxPayBean {
    private PayInfoBean payInfo;
    private String tradeId;

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public String getTradeId() {
        return tradeId;
    }

    public static class PayInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A string, not a number, so it can be copied into the request as sent.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
