/*
 * Hooks into the generic refresh transformer's API-error handling for comment-list responses and
 * branches on the numeric code the API returned.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.transformer;

import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.exception.FetchDataFailDueToCloseCommentException;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.thor.domain.exception.FetchDataFailException;

public class CommentExceptionTransformer extends GenericRefreshExceptionTipsTransformer<CommentListResponse> {
    @Override
    public void changeApiErrorMessage(int apiCode, FetchDataFailException ex) {
        // Only one code is singled out here. Every other code leaves the method without any
        // effect, and the exception passed in is never touched.
        switch (apiCode) {
            case 168:
                new FetchDataFailDueToCloseCommentException();
                break;
        }
    }
}
