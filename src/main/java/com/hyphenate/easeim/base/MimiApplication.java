package com.hyphenate.easeim.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;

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

    /**
     * The location SDK runs only once the privacy terms were shown and agreed to (the splash
     * consent); it is told so at consent and at each start after it.
     */
    public static void agreePrivacy(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Env.init(this);
        try {
            if (!TextUtils.isEmpty(Env.getEnv().openSwitch)) {
                agreePrivacy(this);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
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
