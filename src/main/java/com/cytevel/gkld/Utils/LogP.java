/*
 * Thin wrappers over android.util.Log: debug output under a fixed tag, formatted debug output, and
 * error output under a tag the caller chooses.
 */
package com.cytevel.gkld.Utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogP {
    private static final String TAG = "LogP";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * args 按 String.format 填入 format
     */
    public static void d(String tag, String format, Object... args) {
        // Throws if format has more placeholders than args.
        Log.d(tag, String.format(format, args));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
