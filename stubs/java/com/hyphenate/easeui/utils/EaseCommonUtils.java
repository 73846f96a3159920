package com.hyphenate.easeui.utils;

import android.os.Environment;

/** Stand-in for the IM UI kit's EaseCommonUtils: whether external storage is mounted. */
public class EaseCommonUtils {
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
