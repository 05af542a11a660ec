/*
 * Holds a task's outcome as an error code where 0 means success, plus the TaskException when one
 * caused it.
 */
package com.wellatro.news.tasks;

public class BaseTaskResult {
    public BaseTaskResult(TaskException exception) {
        this.mErrorCode = exception.getErrorCode();
        this.mException = exception;
    }

    /**
     * This constructor stores no exception, so getException returns null.
     */
    public BaseTaskResult(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public boolean isSuccessful() {
        return this.mErrorCode == 0;
    }

    public int getErrorCode() {
        return mErrorCode;
    }


    public final int mErrorCode;

    public TaskException getException() {
        return mException;
    }

    public TaskException mException;
}
