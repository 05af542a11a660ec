package com.wellatro.news.ui.newslist.newstructure.domain.card.exception;

/**
 * Adding a doc to the favorites failed; the error code is the server's.
 */
public class FavoriteException extends Exception {

    private final int errorCode;

    public FavoriteException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
