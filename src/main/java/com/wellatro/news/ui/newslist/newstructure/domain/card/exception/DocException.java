package com.wellatro.news.ui.newslist.newstructure.domain.card.exception;

/**
 * Fetching a doc failed; the message tells why.
 */
public class DocException extends Exception {

    public DocException(String message) {
        super(message);
    }
}
