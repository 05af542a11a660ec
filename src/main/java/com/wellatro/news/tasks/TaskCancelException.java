package com.wellatro.news.tasks;

/** A task was cancelled while it ran (code 1, as in finishByCancel). */
public class TaskCancelException extends TaskException {
    private static final long serialVersionUID = 1L;

    public TaskCancelException() {
        super(1);
    }
}
