/*
 * Logs the user out on the device. It marks the session as logged out, logs out of the RongIM chat
 * client and deletes the stored account values one key at a time. It then opens NewLoginActivity
 * as a fresh task. Callers only need a Context, and nothing is returned.
 */
package com.garviro.receiver;

import android.content.Context;
import android.content.Intent;

import com.garviro.util.PrefsManager;
import com.garviro.util.UserPrefs;
import com.garviro.main.login.activity.NewLoginActivity;

import io.rong.imkit.RongIM;

public class LoginStateCleaner {

    public void clearLoginState(Context context) {
        UserPrefs.setLogin(context, false);
        RongIM.getInstance().logout();

        // Only the keys listed here are removed, so any new stored account value stays behind
        // after logout unless it is added to this list.
        PrefsManager.getInstance(context).remove("token");
        PrefsManager.getInstance(context).remove("userType");
        PrefsManager.getInstance(context).remove("balance");
        PrefsManager.getInstance(context).remove("cerState");
        PrefsManager.getInstance(context).remove("banState");
        PrefsManager.getInstance(context).remove("accountId");
        PrefsManager.getInstance(context).remove("intro");
        PrefsManager.getInstance(context).remove("envs");
        PrefsManager.getInstance(context).remove("headUrl");
        PrefsManager.getInstance(context).remove("nickName");
        PrefsManager.getInstance(context).remove("reallyName");
        PrefsManager.getInstance(context).remove("idCard");
        PrefsManager.getInstance(context).remove("viewBalance");
        PrefsManager.getInstance(context).remove("rongIMToken");
        PrefsManager.getInstance(context).remove("accountName");
        PrefsManager.getInstance(context).remove("hasSetPayPw");
        PrefsManager.getInstance(context).remove("publicKey");
        PrefsManager.getInstance(context).remove("currentCity");

        Intent loginIntent = new Intent(context, NewLoginActivity.class);
        // NEW_TASK lets a non-activity Context, such as a receiver's, start the activity.
        // CLEAR_TASK drops the existing back stack, so Back cannot return to the logged-in
        // screens.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(loginIntent);
    }
}
