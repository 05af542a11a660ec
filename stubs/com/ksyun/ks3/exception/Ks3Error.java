// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.exception;

/** The error a request ended with: the HTTP status and the body the server sent. */
public class Ks3Error {
    private final int statusCode;
    private final String errorMessage;

    public Ks3Error(int statusCode, String errorMessage) {
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "Ks3Error{statusCode=" + statusCode + ", message=" + errorMessage + "}";
    }
}
