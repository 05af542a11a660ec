/*
 * Wraps one BaseAPITask, set by updateApiTask, and reads error codes, error text and success flags
 * from its task result and its API result. updateApiTask must run before any getter, since each
 * getter dereferences apiTask.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.helper;

import com.wellatro.news.api.BaseAPITask;

/**
 * Helper class for wrapping API task
 */
public class ApiTaskHelper {
    public BaseAPITask apiTask;

    public void updateApiTask(BaseAPITask apiTask) {
        this.apiTask = apiTask;
    }

    public int getTaskErrorCode() {
        // Falls back to 8 when the task has no result.
        return apiTask.getResult() != null ? apiTask.getResult().getErrorCode() :
                8;
    }

    public int getApiErrorCode() {
        return apiTask.getAPIResult() != null ? apiTask.getAPIResult().getErrorCode() :
                8;
    }

    public String getApiErrorString() {
        return apiTask.getAPIResult() != null ? apiTask.getAPIResult().getErrorString() : "";
    }

    /**
     * Both getResult() and getAPIResult() must be non-null here, unlike the error getters, which
     * check for null.
     */
    public boolean isApiSuccess() {
        return apiTask.getResult().isSuccessful() && apiTask.getAPIResult().isSuccessful();
    }

    public boolean isTaskSuccess() {
        return apiTask.getResult().isSuccessful();
    }
}
