/*
 * Loads the usual comment page with two sections, the user's own comments first and hot comments
 * second. fetchComment gets both sections, totalCount and any hot comment event in one call, while
 * the two fetchMore methods page each section separately from lastCommendId. Every comment
 * received goes through CommentUtil.replaceProfileInfo before it is put into a response. Each
 * chain applies the dispatcher's error handlers with default retry, maps the server reply into a
 * CommentListResponse, and ends with ConvertToFetchCommentListFailException. As a result, any
 * failure reaches the caller as FetchCommentListFailException.
 */
package com.wellatro.news.ui.comment.datasource;

import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.apidatasource.api.comment.response.MoreHotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreMyAndHotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreMyCommentsResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * 一般情况下的评论列表数据源
 */

@RefreshScope
public class MyAndHotCommentListDataSource implements ICommentListDataSource {

    /**
     * Takes no dependencies; both CommentDataSourceFactory and
     * MyAndHotCommentListDataSource_Factory create it with new.
     */
    @Inject
    public MyAndHotCommentListDataSource() {
    }


    @Override
    public Observable<CommentListResponse> fetchComment(CommentListRequest request) {
        return ApiGenerator.createApi(CommentApi.class).getMoreMyAndHotComment(request.docId, request.from)
                .compose(ApiDispatcher.<MoreMyAndHotCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .doOnNext(new ReplaceProfileInfo())
                .flatMap(new Function<MoreMyAndHotCommentsResponse, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(MoreMyAndHotCommentsResponse response) throws Exception {
                        // A reply that is not ok becomes an error with code 0, which the final
                        // onErrorResumeNext rebuilds with the code from getErrorCode.
                        if(!response.isOk())
                            return Observable.error(new FetchCommentListFailException(0));
                        else{
                            CommentListResponse.Builder builder = CommentListResponse.newBuilder();
                            // Each section is set only when its list is non-empty. An empty
                            // section stays null with its flag false, and the response is still
                            // emitted.
                            if (!CollectionUtil.isListEmpty(response.myCommentList)){
                                // My comments use 5 as the full-page size, so 5 or more gives
                                // firstSectionHasMore true and 3 gives false.
                                builder.firstSectionComments(response.myCommentList)
                                        .firstSectionHasMore(response.myCommentList.size() >= 5);
                            }
                            if (!CollectionUtil.isListEmpty(response.commentList)){
                                // Hot comments use 20 as the full-page size, so 20 gives true and
                                // 12 gives false.
                                builder.secondSectionComments(response.commentList)
                                        .secondSectionHasMore(response.commentList.size() >= 20);
                            }
                            HotCommentEvent hotCommentEvent = response.hotCommentEvent;
                            if (hotCommentEvent != null){
                                builder.hotCommentEvent(hotCommentEvent);
                            }
                            // totalCount is taken from the reply whatever the two sections hold.
                            return Observable.just(builder
                                    .totalCount(response.totalCount)
                                    .build());
                        }
                    }
                })
                .onErrorResumeNext(new ConvertToFetchCommentListFailException());
    }

    @Override
    public Observable<CommentListResponse> fetchMoreCommentToFirstSection(CommentListRequest request) {
        return ApiGenerator.createApi(CommentApi.class).getMoreMyComment(request.docId, request.lastCommendId,request.from)
                .compose(ApiDispatcher.<MoreMyCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<MoreMyCommentsResponse, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(MoreMyCommentsResponse response) throws Exception {
                        // Unlike fetchComment, an empty page here is a failure rather than an
                        // empty section.
                        if (CollectionUtil.isListEmpty(response.commentList)
                        )
                            return Observable.error(new FetchCommentListFailException(0));
                        else {
                            // This chain has no ReplaceProfileInfo step, so profile info is
                            // replaced here, after the empty check.
                            for (Comment comment : response.commentList) {
                                CommentUtil.replaceProfileInfo(comment);
                            }
                            return Observable.just(CommentListResponse.newBuilder()
                                    .firstSectionComments(response.commentList)
                                    .firstSectionHasMore(response.commentList.size() >= 5)
                                    .build());
                        }
                    }
                })
                .onErrorResumeNext(new ConvertToFetchCommentListFailException());
    }

    @Override
    public Observable<CommentListResponse> fetchMoreCommentToSecondSection(CommentListRequest request) {
        // Works like the first-section load-more, but fills the second section and uses 20 as the
        // full-page size.
        return  ApiGenerator.createApi(CommentApi.class).getMoreHotComment(request.docId, request.lastCommendId,request.from)
                .compose(ApiDispatcher.<MoreHotCommentsResponse>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<MoreHotCommentsResponse, ObservableSource<CommentListResponse>>() {
                    @Override
                    public ObservableSource<CommentListResponse> apply(MoreHotCommentsResponse response) throws Exception {
                        if (CollectionUtil.isListEmpty(response.commentList))
                            return Observable.error(new FetchCommentListFailException(0));
                        else {
                            for (Comment comment : response.commentList) {
                                CommentUtil.replaceProfileInfo(comment);
                            }
                            return Observable.just(CommentListResponse.newBuilder()
                                    .secondSectionComments(response.commentList)
                                    .secondSectionHasMore(response.commentList.size() >= 20)
                                    .build());
                        }
                    }
                })
                .onErrorResumeNext(new ConvertToFetchCommentListFailException());
    }

    /**
     * Shared error mapper for all three chains; the private constructor means only code in
     * MyAndHotCommentListDataSource can create one.
     */
    public static class ConvertToFetchCommentListFailException implements Function<Throwable, ObservableSource<CommentListResponse>> {
        private ConvertToFetchCommentListFailException() {
        }

        @Override
        public ObservableSource<CommentListResponse> apply(Throwable throwable) throws Exception {
            // Wraps whatever failed, including the code-0 errors raised above, so the caller sees
            // one exception type with the code from getErrorCode.
            return Observable.error(new FetchCommentListFailException(NetworkExceptionHelper.getErrorCode(throwable)));
        }
    }

    /**
     * Side-effect step for fetchComment that passes each comment of both reply lists to
     * replaceProfileInfo.
     */
    public static class ReplaceProfileInfo implements Consumer<MoreMyAndHotCommentsResponse> {
        private ReplaceProfileInfo() {
        }

        @Override
        public void accept(MoreMyAndHotCommentsResponse response) throws Exception {
            List<Comment> commentList = response.commentList;
            // A null list is skipped here; the later flatMap step decides whether a section is
            // used at all.
            if (commentList != null) {
                for (Comment comment : commentList) {
                    CommentUtil.replaceProfileInfo(comment);
                }
            }
            List<Comment> myCommentList = response.myCommentList;
            if (myCommentList != null) {
                for (Comment comment : myCommentList) {
                    CommentUtil.replaceProfileInfo(comment);
                }
            }
        }
    }

}
