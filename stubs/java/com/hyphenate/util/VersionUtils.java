package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

/** Stand-in for the IM SDK's VersionUtils: whether scoped storage applies (Android 10 on both device and target). */
public class VersionUtils {
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
