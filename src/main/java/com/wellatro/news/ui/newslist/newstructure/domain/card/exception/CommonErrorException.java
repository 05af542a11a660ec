package com.wellatro.news.ui.newslist.newstructure.domain.card.exception;

/**
 * A card action failed for a reason the server did not name.
 */
public class CommonErrorException extends Exception {

    public CommonErrorException() {
        super();
    }
}
