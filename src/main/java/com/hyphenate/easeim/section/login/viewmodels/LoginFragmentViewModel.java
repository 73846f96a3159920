/*
 * Turns each login request into updates on one long-lived LiveData. Every login call adds the
 * repository's result stream as a source and forwards each status, LOADING included, to observers.
 */
package com.hyphenate.easeim.section.login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.repositories.EMClientRepository;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 登录页：IM 登录结果
 */
public class LoginFragmentViewModel extends ViewModel {
    private final EMClientRepository repository = new EMClientRepository();
    private final MediatorLiveData<Resource<EaseUser>> loginObservable = new MediatorLiveData<>();

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }

    public void login(String userName, String pwd, boolean isTokenFlag) {
        LiveData<Resource<EaseUser>> result = repository.loginToServer(userName, pwd, isTokenFlag);
        loginObservable.addSource(result, response -> {
            loginObservable.setValue(response);
            // Detaching once a final status arrives stops later emissions from that call, and lets
            // a retry add a fresh source without old ones piling up.
            if (response.status != Resource.Status.LOADING) {
                loginObservable.removeSource(result);
            }
        });
    }
}
