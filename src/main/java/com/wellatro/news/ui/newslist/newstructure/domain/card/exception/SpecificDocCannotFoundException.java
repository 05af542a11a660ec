package com.wellatro.news.ui.newslist.newstructure.domain.card.exception;

/**
 * The doc asked for is not in the list.
 */
public class SpecificDocCannotFoundException extends Exception {

    public SpecificDocCannotFoundException() {
        super();
    }
}
