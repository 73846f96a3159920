/*
 * Each call posts to the main looper, so a toast requested from a background thread shows after
 * current main-thread work. It needs MimiApplication.onCreate to have run first.
 */
package com.hyphenate.easeim.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hyphenate.easeim.base.MimiApplication;

/**
 * Short toasts on the application context; callable from any thread, with null text allowed.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        MAIN.post(() -> Toast.makeText(MimiApplication.getInstance(), msg == null ? "" : msg, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(int resId) {
        // getString runs on the caller's thread before posting, so an unknown resId throws there,
        // not on the main thread.
        showToast(MimiApplication.getInstance().getString(resId));
    }

    public static void showSuccessToast(String msg) {
        // Looks identical to showToast; so does showFailToast.
        showToast(msg);
    }

    public static void showFailToast(String msg) {
        showToast(msg);
    }
}
