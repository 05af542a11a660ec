package com.wellatro.news.common.exception;

/**
 * An update of the downloaded web app failed (corrupt archive, no folder, no config, old version).
 */
public class WebAppUpdateException extends Exception {

    public WebAppUpdateException(String message) {
        super(message);
    }
}
