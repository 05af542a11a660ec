package com.wellatro.news.ui.comment.datasource;

import io.reactivex.Observable;

/**
 * Where a comment list page gets its comments: the first page, and more comments for each of
 * its two sections.
 */
public interface ICommentListDataSource {

    Observable<CommentListResponse> fetchComment(CommentListRequest request);

    Observable<CommentListResponse> fetchMoreCommentToFirstSection(CommentListRequest request);

    Observable<CommentListResponse> fetchMoreCommentToSecondSection(CommentListRequest request);
}
