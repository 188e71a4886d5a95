/*
 * On any broadcast it receives, it wipes the stored login state and reopens the login screen.
 */
package com.garviro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestartAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new LoginStateCleaner().clearLoginState(context);
    }
}
