package com.hyphenate.easeim.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hyphenate.easeim.util.Env;
import com.kongzue.dialogx.DialogX;

/**
 * The application: sets up Env and the libraries before the first screen and tracks the
 * foreground activity.
 */
public class MimiApplication extends Application {
    private static MimiApplication instance;

    private Activity currentActivity;

    public static MimiApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Env.init(this);
        DialogX.init(this);
        MimiHelper.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
