package com.hyphenate.easeui;

/** Stand-in for the IM UI kit's EaseConstant: the chat types the app passes as 1 (single) and 2 (group). */
public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
}
