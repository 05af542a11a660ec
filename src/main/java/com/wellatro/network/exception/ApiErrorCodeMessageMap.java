package com.wellatro.network.exception;

/**
 * Local texts for api error codes; they replace the server's reason when present.
 */
public interface ApiErrorCodeMessageMap {

    /**
     * The text for the code, or null when there is none.
     */
    String getMessage(int errorCode);
}
