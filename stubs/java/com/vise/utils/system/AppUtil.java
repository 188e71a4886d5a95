// Stand-in for ViseUtils com.vise.utils.system.AppUtil: whether an app of a given package is
// installed on the device.
package com.vise.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    public static boolean isPackageExists(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
