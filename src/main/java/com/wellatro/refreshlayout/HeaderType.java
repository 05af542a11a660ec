package com.wellatro.refreshlayout;

/**
 * Where a refresh header sits.
 */
public enum HeaderType {
    /**
     * Inside the content, as its first item; the content itself does not move.
     */
    IN_CONTENT,
    /**
     * Above the content; header and content move down together while pulled.
     */
    BOTH_TRANSLATE
}
