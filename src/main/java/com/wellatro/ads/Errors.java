/*
 * Defines a fixed set of error values, each pairing a numeric code with a short English message.
 * Callers pass the code to listeners, as in YDAdImpl's onError(ERR_AD_INIT_ERROR.getError(), ...).
 */
package com.wellatro.ads;

public final class Errors {
    public static final Error ERR_TIMEOUT = new Error(10001, "request time out");
    public static final Error ERR_INVALID_PARAMS = new Error(10002, "invalid parameters");
    public static final Error ERR_VIDEO_ERROR = new Error(10003, "video play error");
    public static final Error ERR_AD_LOAD_ERROR = new Error(10004, "failed to load ad");
    public static final Error ERR_AD_SHOW_ERROR = new Error(10005, "failed to show ad");
    public static final Error ERR_AD_INIT_ERROR = new Error(10006, "failed to initialize");
    public static final Error ERR_AD_NOT_READY_ERROR = new Error(10007, "no ad sdk is ready");
    public static final Error ERR_AD_NOT_IMPLEMENTED = new Error(10007, "method not implemented");

    /**
     * Holds a code and a message; both fields are set only by the constructor and have no setters.
     */
    public static class Error {
        private int error;
        private String message;

        public Error(int error, String message) {
            this.error = error;
            this.message = message;
        }

        public int getError() {
            return this.error;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
