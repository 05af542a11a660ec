package com.wellatro.thor.domain.exception;

public class NoUpdateException extends Exception {

    public NoUpdateException() {
        super();
    }

    public NoUpdateException(String message) {
        super(message);
    }
}
