/*
 * Copies three entries out of a payment result map once, in the constructor, and exposes them
 * read-only.
 */
package com.hyphenate.easeim.databean;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and a missing key gives null for that field
        // alone.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
