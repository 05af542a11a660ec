package com.wellatro.news.ui.newslist.newstructure.card.data;

/**
 * A doc request failed: the task's error code and the api's error code (-1 when the api gave
 * none).
 */
public class DocApiException extends Exception {
    public final int taskErrorCode;
    public final int apiErrorCode;

    public DocApiException(int taskErrorCode, int apiErrorCode) {
        super("doc api failed: task " + taskErrorCode + ", api " + apiErrorCode);
        this.taskErrorCode = taskErrorCode;
        this.apiErrorCode = apiErrorCode;
    }
}
