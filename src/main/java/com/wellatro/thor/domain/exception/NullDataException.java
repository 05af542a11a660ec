package com.wellatro.thor.domain.exception;

public class NullDataException extends BaseFetchDataFailException {

    public NullDataException(String message) {
        super(message);
    }
}
