package com.wellatro.refreshlayout;

/**
 * Where a load-more footer sits.
 */
public enum FooterType {
    /**
     * Inside the content, as its last item; reaching it starts loading.
     */
    IN_CONTENT,
    /**
     * Below the content; footer and content move up together while pulled.
     */
    BOTH_TRANSLATE
}
