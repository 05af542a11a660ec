package com.wellatro.thor.domain.exception;

public class FetchDataFailException extends BaseFetchDataFailException {

    public FetchDataFailException(String refreshTip, String contentTip, Throwable cause) {
        super(refreshTip, contentTip, cause);
    }
}
