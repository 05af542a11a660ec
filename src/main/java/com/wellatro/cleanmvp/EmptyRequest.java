package com.wellatro.cleanmvp;

/**
 * Simple usage case request with nothing attached.
 */

public class EmptyRequest {

    public static EmptyRequest emptyRequest = new EmptyRequest();

    /**
     * Always returns the one shared instance; no new request is ever allocated here.
     */
    public static EmptyRequest create() {
        return emptyRequest;
    }
}
