package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.Comment;
import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The get-list use case of Comment. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class CommentGetListUseCase extends GetListUseCase<Object, CommentListRequest, CommentListResponse> {

    @Inject
    public CommentGetListUseCase(ComicCommentRepository repository,
                                 @IO Scheduler threadScheduler,
                                 @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
