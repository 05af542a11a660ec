package com.wellatro.thor;

/**
 * Switches of the refresh framework.
 */
public final class Thor {

    /**
     * When set, failed fetches print their stack trace.
     */
    public static boolean DEBUG = false;

    private Thor() {
    }
}
