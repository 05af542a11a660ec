package com.wellatro.network.exception;

public final class NetworkExceptionHelper {

    private NetworkExceptionHelper() {
    }

    /**
     * The error code that the throwable carries, or -1 for a throwable of another kind.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).errorCode;
        }
        if (throwable instanceof NetworkException) {
            return ((NetworkException) throwable).errorCode;
        }
        if (throwable instanceof DataParseException) {
            return ((DataParseException) throwable).errorCode;
        }
        return -1;
    }
}
