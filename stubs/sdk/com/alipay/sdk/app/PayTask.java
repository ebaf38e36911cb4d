// Stand-in for the Alipay payment SDK (a payment channel outside this project's services): there is
// no Alipay app or cashier here, so a payment answers "6001" (cancelled by the user) unless a test
// sets PayTask.answerPaid, and then "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayTask {
    /** Set by tests only: the next payments answer paid. */
    public static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers resultStatus, result and memo as the SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new LinkedHashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"},\"order\":\"" + orderInfo + "\"}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
