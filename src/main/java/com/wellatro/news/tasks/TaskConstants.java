package com.wellatro.news.tasks;

import unnamed.ErrorMessages2;

/** Error codes of the API tasks, numbered in the task message table. */
public final class TaskConstants {
    public static final int API_NOT_REALIZED_POST_ERROR = ErrorMessages2.CODE_WRITE_POST_CONTENT_UNIMPLEMENTED;
    public static final int API_READ_RESPONSE_FAILED = ErrorMessages2.CODE_READ_RESPONSE_FAILED;
    public static final int API_PARSE_JSON_ERROR = ErrorMessages2.CODE_JSON_PARSE_FAILED;
    public static final int API_PARSE_RESPONSE_FAILED = ErrorMessages2.CODE_RESPONSE_JSON_FORMAT_ERROR;

    private TaskConstants() {
    }
}
