package com.wellatro.news.util.sign;

/** The native signing library is missing or refused the data. */
public class JNIException extends Exception {
    public JNIException(String message) {
        super(message);
    }

    public JNIException(String message, Throwable cause) {
        super(message, cause);
    }
}
