package com.wellatro.news.ui.comment.datasource;

/**
 * A comment list request that failed, with the server's or the network's error code (0 for an
 * answer that could not be read).
 */
public class FetchCommentListFailException extends Exception {
    public final int errorCode;

    public FetchCommentListFailException(int errorCode) {
        super("fetch comment list failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
