/*
 * Gives each application context one helper whose LiveData reports that local data is ready. The
 * value is posted once, when the helper is built.
 */
package com.hyphenate.easeim.common.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 本地数据准备：IM 的会话与用户信息由 IM 客户端保存，这里只报告本地数据已就绪
 */
public class DemoDbHelper {
    private static DemoDbHelper instance;
    private final Context context;
    /**
     * Holds the latest value, so an observer that registers after the post still receives true.
     */
    private final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    private DemoDbHelper(Context context) {
        this.context = context;
        // postValue delivers on the main thread later, which makes this constructor safe to run
        // from any thread.
        databaseCreated.postValue(true);
    }

    /** One helper per application instance. */
    public static synchronized DemoDbHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context, such as a new Application instance, gets a fresh helper
        // instead of the old one.
        if (instance == null || instance.context != app) {
            instance = new DemoDbHelper(app);
        }
        return instance;
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        return databaseCreated;
    }
}
