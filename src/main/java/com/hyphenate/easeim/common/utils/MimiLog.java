/*
 * Debug logging; a null msg is logged as the text "null".
 */
package com.hyphenate.easeim.common.utils;

import android.util.Log;

public class MimiLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
