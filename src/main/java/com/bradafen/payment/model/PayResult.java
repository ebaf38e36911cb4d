package com.bradafen.payment.model;

import java.util.Map;

/**
 * The result map that Alipay's payV2 answers with: resultStatus ("9000" paid, "6001" cancelled by
 * the user, ...), result (the signed answer) and memo (what to tell the user).
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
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
