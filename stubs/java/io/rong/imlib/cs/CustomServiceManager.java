// Stand-in for RongCloud IMLib 2.x io.rong.imlib.cs.CustomServiceManager (the SDK is not served
// here). Only the listener type the app passes to RongIMClient is present; there is no customer
// service on this machine, so the listener is never told anything.
package io.rong.imlib.cs;

import org.json.JSONObject;

public class CustomServiceManager {

    public interface OnHumanEvaluateListener {
        void onHumanEvaluate(JSONObject evaluateObject);
    }
}
