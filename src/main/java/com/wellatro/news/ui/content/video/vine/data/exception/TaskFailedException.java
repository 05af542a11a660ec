package com.wellatro.news.ui.content.video.vine.data.exception;

/**
 * A short-video list request that failed: the task's error code and the API's error code.
 */
public class TaskFailedException extends Exception {
    public final int taskErrorCode;
    public final int apiErrorCode;

    public TaskFailedException(int taskErrorCode, int apiErrorCode) {
        super("task error " + taskErrorCode + ", api error " + apiErrorCode);
        this.taskErrorCode = taskErrorCode;
        this.apiErrorCode = apiErrorCode;
    }
}
