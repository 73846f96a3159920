package com.hyphenate.easecallkit.base;

import android.content.Context;

/**
 * Stand-in for the IM call kit's EaseCallFloatWindow: the small window a call shrinks to. No call
 * is placed here, so it is never shown.
 */
public class EaseCallFloatWindow {
    private static EaseCallFloatWindow instance;
    private final boolean showing = false;

    private EaseCallFloatWindow() {
    }

    public static synchronized EaseCallFloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new EaseCallFloatWindow();
        }
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }
}
