package com.wellatro.cleanmvp;

/**
 * Simple usage case response with nothing attached.
 */

public class EmptyResponse {

    public static EmptyResponse emptyResponse = new EmptyResponse();

    /**
     * Always returns the one shared instance.
     */
    public static EmptyResponse create() {
        return emptyResponse;
    }
}
