package com.wellatro.news.tasks;

import unnamed.ErrorMessages2;

public class TaskException extends Exception {

    private static final long serialVersionUID = -5032804654429942615L;
    /**
     * Left at 2 when the message-only constructor is used, so every instance carries some code.
     */
    public int mErrorCode = 2;

    public static String translateErrorCode(int errorCode) {
        return ErrorMessages2.messages.get(errorCode);
    }

    public TaskException(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }

    public String getMessage() {
        String msg = super.getMessage();
        // When no message was passed to a constructor, the text is looked up from the error code
        // instead, the same table translateErrorCode reads.
        return msg == null ? ErrorMessages2.messages.get(this.mErrorCode) : msg;
    }

    public TaskException(String message, int errorCode) {
        super(message);
        this.mErrorCode = errorCode;
    }

    /**
     * Keeps the default error code of 2.
     */
    public TaskException(String message) {
        super(message);
    }
}
