package com.wellatro.news.ui.newslist.newstructure.domain.card.exception;

/**
 * The action needs the user to bind a mobile number first.
 */
public class NeedBindMobileException extends Exception {

    public NeedBindMobileException() {
        super();
    }
}
