package com.hyphenate.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the IM SDK's EMFileHelper: the string form of a file URI. A file URI or a bare path
 * gives the path; other URIs (content://) give the URI string, which the callers resolve themselves.
 */
public class EMFileHelper {
    private static final EMFileHelper instance = new EMFileHelper();

    public static EMFileHelper getInstance() {
        return instance;
    }

    public String uriToString(Uri uri) {
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme) || "file".equals(scheme)) {
            return uri.getPath();
        }
        return uri.toString();
    }
}
