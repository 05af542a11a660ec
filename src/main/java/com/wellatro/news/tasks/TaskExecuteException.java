package com.wellatro.news.tasks;

/** A task failed while it ran; the code tells why. */
public class TaskExecuteException extends TaskException {
    private static final long serialVersionUID = 1L;

    public TaskExecuteException(int errorCode) {
        super(errorCode);
    }

    public TaskExecuteException(String message, int errorCode) {
        super(message, errorCode);
    }
}
