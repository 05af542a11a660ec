/*
 * Integer constants naming action kinds, grouped in runs 0 to 4, 11 to 15, 21 to 30 and 51 to 53;
 * the gaps between runs mean the values cannot serve as a dense array index.
 */
package com.wellatro.news.report.protoc;

public interface ActionType {
    public static final int BIND = 51;
    public static final int BLOCK = 25;
    public static final int CLICK = 0;
    public static final int CLOSE = 4;
    public static final int CREATE = 11;
    public static final int DELETE = 12;
    public static final int DISLIKE = 22;
    public static final int INFO = 15;
    public static final int LIKE = 21;
    public static final int MORE = 30;
    /**
     * Open breaks the upper-case naming of its siblings, so references must use this exact
     * spelling.
     */
    public static final int Open = 53;
    public static final int QUERY = 13;
    public static final int REPLY = 29;
    public static final int RESTART = 3;
    public static final int SHARE = 26;
    public static final int SKIP = 27;
    public static final int START = 1;
    public static final int STOP = 2;
    public static final int THUMBS_DOWN = 24;
    public static final int THUMBS_UP = 23;
    public static final int UNBIND = 52;
    public static final int UPDATE = 14;
    public static final int VIEW = 28;
}
