package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.exception;

import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

/**
 * The comment list could not be fetched because comments are closed for this comic.
 */
public class FetchDataFailDueToCloseCommentException extends BaseFetchDataFailException {

    public FetchDataFailDueToCloseCommentException() {
        super("comment closed");
    }
}
