/*
 * Integer constants 0 through 4 naming an action's outcome, shared as interface fields.
 */
package com.wellatro.news.report.protoc;

public interface ActionStatus {
    public static final int AUTH_ERROR = 4;
    public static final int OK = 1;
    public static final int SERVER_ERROR = 3;
    public static final int UNKNOW = 0;
    public static final int USER_CANCEL = 2;
}
