package com.hyphenate.easeui.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the IM UI kit's EaseThreadManager: runs work on the main thread or on a background thread. */
public class EaseThreadManager {
    private static final EaseThreadManager instance = new EaseThreadManager();
    private final ExecutorService io = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ease-io");
        thread.setDaemon(true);
        return thread;
    });

    public static EaseThreadManager getInstance() {
        return instance;
    }

    /** Runs at once when already on the main thread, else posts it there. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void runOnIOThread(Runnable runnable) {
        io.execute(runnable);
    }
}
