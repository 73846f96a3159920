package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the IM UI kit's EaseCompat: a URI another app may write a file through, from the
 * app's FileProvider (authority: the package name + ".fileProvider") on Android 7 and later.
 */
public class EaseCompat {
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }
}
