package com.wellatro.chameleon.js.exception;

/**
 * A script could not be run, for example because no WebView is available to run it in.
 */
public class JSExecutionException extends Exception {
    public JSExecutionException() {
        super("javascript could not be executed");
    }
}
