/*
 * Exposes one read-only register-result stream shared by the login screens; this class itself
 * never sets a value on it.
 */
package com.hyphenate.easeim.section.login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.easeim.common.net.Resource;

/**
 * 登录页共享：注册结果（注册的用户名）
 */
public class LoginViewModel extends ViewModel {
    private final MutableLiveData<Resource<String>> registerObservable = new MutableLiveData<>();

    public LiveData<Resource<String>> getRegisterObservable() {
        return registerObservable;
    }
}
