package com.wellatro.thor.domain.exception;

public class IgnoreException extends BaseFetchDataFailException {

    public IgnoreException(String message) {
        super(message);
    }
}
