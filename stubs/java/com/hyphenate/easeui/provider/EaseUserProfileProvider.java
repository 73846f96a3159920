package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

/** Stand-in for the IM UI kit's EaseUserProfileProvider: the app's lookup of a user's profile, null when unknown. */
public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
