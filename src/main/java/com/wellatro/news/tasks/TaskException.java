package com.wellatro.news.tasks;

import unnamed.ErrorMessages2;

public class TaskException extends Exception {

    private static final long serialVersionUID = -5032804654429942615L;
    /**
     * Stays 2 when built from a message alone.
     */
    public int mErrorCode = 2;

    public static String translateErrorCode(int i) {
        return ErrorMessages2.messages.get(i);
    }

    public TaskException(int i) {
        this.mErrorCode = i;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }

    /**
     * With no explicit message, the text registered for the error code is used.
     */
    public String getMessage() {
        String msg = super.getMessage();
        return msg == null ? ErrorMessages2.messages.get(this.mErrorCode) : msg;
    }

    public TaskException(String str, int i) {
        super(str);
        this.mErrorCode = i;
    }

    public TaskException(String str) {
        super(str);
    }
}
