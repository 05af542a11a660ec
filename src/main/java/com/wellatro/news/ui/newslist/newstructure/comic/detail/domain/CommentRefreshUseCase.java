package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.Comment;
import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of Comment. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class CommentRefreshUseCase extends RefreshUseCase<Object, CommentListRequest, CommentListResponse> {

    @Inject
    public CommentRefreshUseCase(ComicCommentRepository repository,
                                 @IO Scheduler threadScheduler,
                                 @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
