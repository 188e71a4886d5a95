/*
 * Thin static wrappers over android.util.Log at info, debug and error level, using the tag
 * "Logger" unless one is passed.
 */
package com.garviro.app.log;

import android.util.Log;

/**
 * Static logging through android.util.Log.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Parts are joined with no separator, e.g. log("id=", 5) logs "id=5"; a call with exactly two
     * Strings picks log(tag, msg) instead.
     */
    public static void log(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        Log.i(TAG, sb.toString());
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
