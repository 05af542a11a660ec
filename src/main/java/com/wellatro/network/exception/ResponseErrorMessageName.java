package com.wellatro.network.exception;

/**
 * The names of the fields of a response that carry the result code, the status and the reason.
 */
public class ResponseErrorMessageName {

    public final String codeName;
    public final String statusName;
    public final String reasonName;

    public ResponseErrorMessageName(String codeName, String statusName, String reasonName) {
        this.codeName = codeName;
        this.statusName = statusName;
        this.reasonName = reasonName;
    }
}
