/*
 * Fills the login form after a registration result: the returned string goes into the phone field,
 * empty when the result is null or empty, and the code field is cleared.
 */
package com.hyphenate.easeim.ui.user;

import android.text.TextUtils;

import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;

class RegisterResultCallback extends OnResourceParseCallback<String> {
    final  LoginFragment loginFragment;

    RegisterResultCallback(LoginFragment loginFragment, boolean showErrorMsg) {
        super(showErrorMsg);
        this.loginFragment = loginFragment;
    }

    @Override
    public void onSuccess(String result) {

        loginFragment.mEtLoginName.setText(TextUtils.isEmpty(result) ? "" : result);
        loginFragment.mEtLoginPwd.setText("");

    }
}
