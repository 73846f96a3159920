package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's EMOptions: the settings handed to {@link EMClient#init}. Only auto
 * login is kept: with it on, init signs the last signed-in user back in.
 */
public class EMOptions {
    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
