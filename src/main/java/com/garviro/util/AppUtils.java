/*
 * Utility methods for the running app: finding the current process's name by matching its pid,
 * launching the system installer on a downloaded APK, and checking whether the system download
 * provider is turned off. The methods are static and share no state.
 */
package com.garviro.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class AppUtils {
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Each entry describes a running process; the loop returns the name of the first one whose
        // pid equals ours, or null when none matches.
        List list = activityManager.getRunningAppProcesses();
        Iterator i = list.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * 直接安装apk
     **/
    public static boolean installApk(Context mContext, String savePath) {
        File apkFile = new File(savePath);
        // A missing path, a directory or a zero-length file returns false and starts nothing.
        if (apkFile.exists() && apkFile.isFile() && (apkFile.length() > 0)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileProvider.getUriForFile(mContext, "com.garviro.FileProvider", apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + savePath), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 检查下载功能是否被停用
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            final String packageName = "com.android.providers.downloads";
            int state = context.getPackageManager().getApplicationEnabledSetting(packageName);
            // Any of the three disabled states gives false, and enabled or default gives true. An
            // exception, such as one for a package that is not installed, also gives false.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
