// Stand-in for the vivo push SDK (not served by any registry): a push that registers nothing.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
