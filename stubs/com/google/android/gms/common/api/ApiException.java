// Stand-in for com.google.android.gms.common.api.ApiException: a failed Play services call with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": " + (statusCode == 4 ? "SIGN_IN_REQUIRED" : statusCode == 12501 ? "SIGN_IN_CANCELLED" : "SIGN_IN_FAILED"));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
