package com.hyphenate.easeim.api;

/**
 * Thrown by the response converter when the header's statusCode is not 200. The message is the
 * header's info text, the error code its statusCode.
 */
public class ApiException extends RuntimeException {
    private int errorCode;

    public ApiException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
