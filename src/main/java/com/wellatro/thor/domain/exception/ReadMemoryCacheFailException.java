package com.wellatro.thor.domain.exception;

public class ReadMemoryCacheFailException extends Exception {

    public ReadMemoryCacheFailException() {
        super();
    }

    public ReadMemoryCacheFailException(String message) {
        super(message);
    }
}
