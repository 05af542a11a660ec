package com.wellatro.thor.domain.exception;

/**
 * A failed fetch that carries the texts to show: refreshTip in the refresh header tip, contentTip
 * on the empty view, and whether the empty view offers a retry.
 */
public class BaseFetchDataFailException extends Exception {

    private String refreshTip;
    private String contentTip;
    private boolean canRetry = true;

    public BaseFetchDataFailException(String message) {
        super(message);
    }

    public BaseFetchDataFailException(String refreshTip, String contentTip, Throwable cause) {
        super(cause);
        this.refreshTip = refreshTip;
        this.contentTip = contentTip;
    }

    public String refreshTip() {
        return refreshTip;
    }

    public void setRefreshTip(String refreshTip) {
        this.refreshTip = refreshTip;
    }

    public String contentTip() {
        return contentTip;
    }

    public void setContentTip(String contentTip) {
        this.contentTip = contentTip;
    }

    public boolean canRetry() {
        return canRetry;
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }
}
