/*
 * Binds the RefreshPresenter base to comment requests and responses. It supplies the base with the
 * refresh, all-comment load-more and get-list use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.AllCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentRefreshUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ComicCommentRefreshPresenter extends RefreshPresenter<Object, CommentListRequest, CommentListResponse> {

    @Inject
    public ComicCommentRefreshPresenter(@NonNull CommentRefreshUseCase refreshUseCase,
                                        @NonNull AllCommentLoadMoreUseCase loadMoreUseCase,
                                        @NonNull CommentGetListUseCase getListUseCase) {
        // Only three use cases are given; the base constructor's first and fourth arguments are
        // passed as null.
        super(null, refreshUseCase, loadMoreUseCase, null, getListUseCase);
    }
}
