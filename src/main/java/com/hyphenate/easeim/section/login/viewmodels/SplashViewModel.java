/*
 * Decides at startup whether an IM session already exists and, if not, tries to sign in with the
 * uid saved in the environment. The outcome is reported on a single LiveData of Boolean.
 */
package com.hyphenate.easeim.section.login.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.api.MD5Util;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.repositories.EMClientRepository;
import com.hyphenate.easeim.util.Env;

/**
 * 启动页：用保存的账号自动登录 IM
 */
public class SplashViewModel extends ViewModel {

    /**
     * Already signed in: success at once. Otherwise signs in with the stored uid, whose IM
     * password is the MD5 of the uid, as at login.
     */
    public LiveData<Resource<Boolean>> getLoginData() {
        MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        if (EMClient.getInstance().isLoggedInBefore()) {
            result.setValue(Resource.success(true));
            return result;
        }
        String uid;
        try {
            uid = Env.getEnv().uId;
        } catch (IllegalAccessException e) {
            uid = null;
        }
        if (TextUtils.isEmpty(uid)) {
            result.setValue(Resource.error(-1, "未登录"));
            return result;
        }
        // The observer has no lifecycle owner. LOADING updates are skipped, so the returned stream
        // holds no value until the attempt ends with SUCCESS or ERROR, and an error keeps the
        // repository's code and message.
        new EMClientRepository().loginToServer(uid, MD5Util.getMD5Str(uid), false).observeForever(response -> {
            if (response.status == Resource.Status.SUCCESS) {
                result.setValue(Resource.success(true));
            } else if (response.status == Resource.Status.ERROR) {
                result.setValue(Resource.error(response.errorCode, response.getMessage()));
            }
        });
        return result;
    }
}
