/*
 * Fetches hot comments for a document through CommentApi and turns each response into a
 * CommentPageData stream. query and refresh build the same pipeline: the shared error handlers
 * with default retry come first, then flatMap rejects a null or empty list and builds the page,
 * and onErrorResumeNext turns any failure into FetchCommentListFailException. The docId and cursor
 * from the params are passed through as given, and the class keeps no fields between calls. submit
 * makes no request.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.apidatasource.api.comment.response.HotSpotCommentsResponse;
import com.wellatro.news.ui.comment.datasource.FetchCommentListFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import com.wellatro.apidatasource.api.comment.CommentApi;

/**
 * Loads hot comments in pages of 20, the same number used as the hasMore threshold.
 */
public class HotSpotCommentSource implements OperationService{

    @Override
    public Observable<CommentPageData> query(CommentFetchParams params) {
        // A full page of 20 sets hasMore; an empty list fails with code 0. onErrorResumeNext also
        // catches that code-0 failure and rewraps it with the code ErrorCodeExtractor returns.
        return ServiceCache.getService(CommentApi.class)
                .getHotComments(params.docId, params.hotFlag, 20, params.cursor)
                .compose(ApiDispatcher.<HotSpotCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<HotSpotCommentsResponse, ObservableSource<CommentPageData>>() {
                    @Override
                    public ObservableSource<CommentPageData> apply(HotSpotCommentsResponse response)
                            throws Exception {
                        // isNullOrEmpty covers both a null commentList and an empty one, so either
                        // case fails the page instead of emitting it.
                        if (ListUtils.isNullOrEmpty(response.commentList)) {
                            return Observable.error(new FetchCommentListFailException(0));
                        }
                        // With a page size of 20, a response of 20 comments reports hasMore true
                        // and one of 12 reports false, which tells the caller to stop paging.
                        // count is not set on this path.
                        return Observable.just(CommentPageData.builder()
                                .comments(response.commentList)
                                .hasMore(response.commentList.size() >= 20 ? true : false).build());
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<CommentPageData>>() {
                    @Override
                    public ObservableSource<CommentPageData> apply(Throwable throwable) throws Exception {
                        return Observable.error(
                                new FetchCommentListFailException(ErrorCodeExtractor.getErrorCode(throwable)));
                    }
                });
    }

    @Override
    public Observable<CommentPageData> submit(CommentFetchParams params) {
        // Submits nothing and makes no network call; it emits an empty page.
        return Observable.just(CommentPageData.builder().build());
    }

    @Override
    public Observable<CommentPageData> refresh(CommentFetchParams params) {
        // Unlike query, this sends no hotFlag and also fills count from totalCount.
        return ServiceCache.getService(CommentApi.class)
                .refreshHotComments(params.docId, 20, params.cursor)
                .compose(ApiDispatcher.<HotSpotCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<HotSpotCommentsResponse, ObservableSource<CommentPageData>>() {
                    @Override
                    public ObservableSource<CommentPageData> apply(HotSpotCommentsResponse response)
                            throws Exception {

                        // This is the same empty-list rule as in query, so a refresh that returns
                        // no comments arrives as an error, not as an empty page.
                        if (ListUtils.isNullOrEmpty(response.commentList)) {
                            return Observable.error(new FetchCommentListFailException(0));
                        }

                        // totalCount is copied as the server sent it. Only this path fills count.
                        return Observable.just(CommentPageData.builder()
                                .comments(response.commentList)
                                .hasMore(response.commentList.size() >= 20 ? true : false)
                                .count(response.totalCount)
                                .build());
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<CommentPageData>>() {
                    @Override
                    public ObservableSource<CommentPageData> apply(Throwable throwable) throws Exception {
                        // Both retry failures and the empty-list error pass through here, so
                        // subscribers get a FetchCommentListFailException for any failure.
                        return Observable.error(
                                new FetchCommentListFailException(ErrorCodeExtractor.getErrorCode(throwable)));
                    }
                });
    }
}
