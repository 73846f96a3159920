package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/**
 * Stand-in for the IM UI kit's EaseIM: starts the in-memory IM client and holds the provider the
 * app's screens ask for user names and avatars.
 */
public class EaseIM {
    private static final EaseIM instance = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
    }

    public EaseIM setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
        return this;
    }

    /** The provider the app set, or null when none is set. */
    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }
}
