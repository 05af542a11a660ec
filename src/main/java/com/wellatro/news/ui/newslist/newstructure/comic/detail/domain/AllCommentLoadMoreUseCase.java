/*
 * Supplies the next page of all comments by handing a CommentListRequest to
 * ComicCommentRepository.fetchMoreAllComments; the IO and UI schedulers go to the LoadMoreUseCase
 * superclass together with the repository.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class AllCommentLoadMoreUseCase extends LoadMoreUseCase<Object, CommentListRequest, CommentListResponse> {

    /**
     * Kept so buildUserCaseObservable can reach fetchMoreAllComments; the same object is also
     * passed to the superclass.
     */
    public ComicCommentRepository repository;

    @Inject
    public AllCommentLoadMoreUseCase(ComicCommentRepository repository,@IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<CommentListResponse> buildUserCaseObservable(CommentListRequest commentListRequest) {
        // Returns the repository's observable as is, with no mapping.
        return repository.fetchMoreAllComments(commentListRequest);
    }
}
