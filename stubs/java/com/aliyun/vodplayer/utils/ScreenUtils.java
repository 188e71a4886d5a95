// Stand-in for the Aliyun VOD player UI's com.aliyun.vodplayer.utils.ScreenUtils (not served here).
package com.aliyun.vodplayer.utils;

import android.content.Context;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
