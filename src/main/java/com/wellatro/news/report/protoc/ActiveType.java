/*
 * Integer constants 0 to 2 for UI, background and debug modes.
 */
package com.wellatro.news.report.protoc;

public interface ActiveType {
    public static final int ACTIVE_BACKGROUND = 1;
    public static final int ACTIVE_DEBUG = 2;
    public static final int ACTIVE_UI = 0;
}
