package com.wellatro.ad.ui.event;

/**
 * Result of a dislike request: code 0 is success, otherwise message tells the error.
 */
public class DisLikeEvent implements IBaseAdEvent {
    public final int code;
    public final String message;

    public DisLikeEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
