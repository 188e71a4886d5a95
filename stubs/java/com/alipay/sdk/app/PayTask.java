// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (alipaysdk-android). Neither the Alipay
// app nor its gateway can be reached from this machine, so no payment can happen: payV2 answers
// what the SDK answers when it cannot reach Alipay - resultStatus "6002" (network error), not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
