/*
 * Wraps a numeric API error code as a TaskException, and looks up the readable text for any code
 * in a shared message table.
 */
package com.wellatro.news.api;

import com.wellatro.news.tasks.TaskException;

import unnamed.ErrorMessages2;

public class APIException extends TaskException {

    private static final long serialVersionUID = -8657679723153059690L;

    public APIException(int code) {
        // No message is passed up: the code is kept in the inherited mErrorCode, and
        // getErrorMessage turns it into text.
        super(null);
        mErrorCode = code;
    }

    public static String getErrorMessage(int code) {
        return ErrorMessages2.messages.get(code);
    }

}
