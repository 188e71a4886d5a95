// Stand-in for the Aliyun VOD player SDK's com.alivc.player.VcPlayerLog (the SDK is not served
// here): the player's log, written to android.util.Log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
