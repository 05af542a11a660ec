package com.wellatro.news.common.exception;

/**
 * A required argument was left empty.
 */
public class ArgumentEmptyException extends IllegalArgumentException {

    public ArgumentEmptyException(String message) {
        super(message);
    }
}
