/*
 * Routes the splash screen once the login result arrives: success opens HomeActivity, an error
 * opens LoginActivity, and both paths finish the splash activity.
 */
package com.hyphenate.easeim.ui;

import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.ui.user.LoginActivity;
import com.hyphenate.util.EMLog;

class SplashLoginCallback extends OnResourceParseCallback<Boolean> {
    final SplashActivity activity;
    /**
     * The Resource the callback was built with; it is used only to log its message on error.
     */
    final Resource response;

    SplashLoginCallback(SplashActivity activity, boolean hideErrorMsg, Resource response) {
        super(hideErrorMsg);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onSuccess(Boolean data) {
        HomeActivity.startAction(activity.mContext);
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        // The base error handling runs first, before falling back to the login screen.
        super.onError(code, msg);
        EMLog.i("TAG", "error message = " + response.getMessage());
        LoginActivity.startAction(activity.mContext);
        activity.finish();
    }
}
