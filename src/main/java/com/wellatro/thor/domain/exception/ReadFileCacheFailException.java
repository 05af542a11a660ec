package com.wellatro.thor.domain.exception;

public class ReadFileCacheFailException extends Exception {

    public ReadFileCacheFailException() {
        super();
    }

    public ReadFileCacheFailException(String message) {
        super(message);
    }
}
