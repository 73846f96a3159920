package com.hyphenate.easeim.common.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 本地数据准备：IM 的会话与用户信息由 IM 客户端保存，这里只报告本地数据已就绪
 */
public class DemoDbHelper {
    private static DemoDbHelper instance;
    private final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    private DemoDbHelper(Context context) {
        databaseCreated.postValue(true);
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        return databaseCreated;
    }
}
