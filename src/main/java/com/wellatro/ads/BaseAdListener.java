package com.wellatro.ads;

/**
 * What every ad load listener hears when the load fails: an {@link Errors} code and a message.
 */
public interface BaseAdListener {
    void onError(int code, String msg);
}
