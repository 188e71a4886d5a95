package com.garviro.pay;

import java.util.Map;

/**
 * The result map of an Alipay payment (PayTask.payV2): resultStatus ("9000" paid, "8000" being
 * processed, anything else not paid) and the gateway's result text.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
