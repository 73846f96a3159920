package com.hyphenate.util;

import android.util.Log;

/** Stand-in for the IM SDK's EMLog: writes to the Android log; a null message is logged as "null". */
public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
