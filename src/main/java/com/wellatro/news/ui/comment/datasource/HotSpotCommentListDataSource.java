/*
 * Loads hot spot comments into the second section only, in pages of 20. fetchComment asks for the
 * first page by docId and from. fetchMoreCommentToSecondSection asks for the page after
 * lastCommendId, and fetchMoreCommentToFirstSection makes no request and emits an empty response.
 * Both requests go through the dispatcher's error handlers with its default retry and turn an
 * empty comment list into an error. They then convert any error into FetchCommentListFailException
 * carrying the code from NetworkExceptionHelper.
 */
package com.wellatro.news.ui.comment.datasource;

import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.apidatasource.api.comment.response.HotSpotCommentsResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.thor.util.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 *热点评论数据源
 */
public class HotSpotCommentListDataSource implements ICommentListDataSource {
    /**
     * Serves both as the page size sent to the server and as the threshold for
     * secondSectionHasMore.
     */
    private static final int COMMENT_PAGE_LOAD_MORE_COUNT = 20;

    @Override
    public Observable<CommentListResponse> fetchComment(final CommentListRequest request) {
        return ApiGenerator.createApi(CommentApi.class).getHotSpotComment(request.docId, COMMENT_PAGE_LOAD_MORE_COUNT,request.from)
                .compose(ApiDispatcher.<HotSpotCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<HotSpotCommentsResponse, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(HotSpotCommentsResponse response) throws Exception {
                        // An empty list counts as failure, so the caller gets an error rather than
                        // an empty page. This error also passes through onErrorResumeNext below,
                        // which rebuilds it with the code from getErrorCode.
                        if (CollectionUtil.isListEmpty(response.commentList))
                            return Observable.error(new FetchCommentListFailException(0));
                        else {
                            // A full page means more may follow: 20 comments set
                            // secondSectionHasMore to true, and 19 set it to false.
                            return Observable.just(CommentListResponse.newBuilder()
                                    .secondSectionComments(response.commentList)
                                    .secondSectionHasMore(response.commentList.size() >= COMMENT_PAGE_LOAD_MORE_COUNT)
                                    .totalCount(response.totalCount)
                                    .build());
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(Throwable throwable) throws Exception {
                        // Every failure, whether from the network or from the mapping above,
                        // reaches the caller as FetchCommentListFailException.
                        return Observable.error(new FetchCommentListFailException(NetworkExceptionHelper.getErrorCode(throwable)));
                    }
                });
    }


    @Override
    public Observable<CommentListResponse> fetchMoreCommentToFirstSection(CommentListRequest request) {
        // The hot spot page has no first section, so nothing is fetched and every field keeps its
        // builder default.
        return Observable.just(CommentListResponse.newBuilder().build());
    }

    @Override
    public Observable<CommentListResponse> fetchMoreCommentToSecondSection(final CommentListRequest request) {
        // Continues from lastCommendId with the same page size; unlike the first load it sets no
        // totalCount, so that stays 0.
        return ApiGenerator.createApi(CommentApi.class).getMyAndHotSpotComment(request.docId, request.lastCommendId, COMMENT_PAGE_LOAD_MORE_COUNT,request.from)
                .compose(ApiDispatcher.<HotSpotCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<HotSpotCommentsResponse, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(HotSpotCommentsResponse response) throws Exception {
                        if (CollectionUtil.isListEmpty(response.commentList))
                            return Observable.error(new FetchCommentListFailException(0));
                        else {
                            return Observable.just(CommentListResponse.newBuilder()
                                    .secondSectionComments(response.commentList)
                                    .secondSectionHasMore(response.commentList.size() >= COMMENT_PAGE_LOAD_MORE_COUNT)
                                    .build());
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(Throwable throwable) throws Exception {
                        return Observable.error(new FetchCommentListFailException(NetworkExceptionHelper.getErrorCode(throwable)));
                    }
                });
    }

}
