package com.hyphenate;

/**
 * Stand-in for the IM SDK's EMError: the error codes the in-memory client reports. 202 is the code
 * LoginFragment treats as a failed authentication.
 */
public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int USER_AUTHENTICATION_FAILED = 202;
}
