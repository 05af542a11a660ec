/*
 * Adapts CommentApi calls into UseCaseResult streams for the OperationService operations. query
 * pages hot comments, submit pages the user's comments, and refresh loads both together with a
 * total count and an optional hot event. Each path passes the response through the lifecycle
 * response transformer and adds every received comment to CommentCache. Each path then ends in
 * FetchErrorMapper, so any error reaches subscribers as a FetchCommentListFailException.
 */
package unnamed;

import com.wellatro.apidatasource.api.comment.response.MoreHotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreMyAndHotCommentsResponse;
import com.wellatro.apidatasource.api.comment.response.MoreMyCommentsResponse;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.news.ui.comment.datasource.FetchCommentListFailException;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.rxlifecycle.LifecycleTransformers;

@RefreshScope
public class CommentListDataSource implements OperationService {

    @Inject
    public CommentListDataSource() {
    }

    @Override
    public Observable<UseCaseResult> query(UseCaseParams params) {
        // Uses docId, cursor and count from params.
        return ApiClient.getService(CommentApi.class)
                .getHotComments(params.docId, params.cursor, params.count)
                .compose(LifecycleTransformers.<MoreHotCommentsResponse>responseTransformer())
                .flatMap(new Function<MoreHotCommentsResponse, ObservableSource<UseCaseResult>>() {
                    @Override
                    public ObservableSource<UseCaseResult> apply(
                            MoreHotCommentsResponse response) throws Exception {
                        // An empty page is an error, not an empty result. The code-0 exception is
                        // then rewrapped by FetchErrorMapper with the code ErrorCodeHelper gives
                        // for it.
                        if (ListUtils.isNullOrEmpty(response.commentList)) {
                            return Observable.error(new FetchCommentListFailException(0));
                        }

                        // Caches before building the result, so the comments are cached even if a
                        // later step fails.
                        for (Comment comment : response.commentList) {
                            CommentCache.add(comment);
                        }

                        // hasMore is true for a full page of at least 20. For example, 20 comments
                        // gives true and 19 gives false.
                        return Observable.just(UseCaseResult.builder()
                                .setHotComments(response.commentList)
                                .setHasMore(response.commentList.size() >= 20)
                                .build());
                    }
                })
                .onErrorResumeNext(new FetchErrorMapper());
    }

    @Override
    public Observable<UseCaseResult> submit(UseCaseParams params) {
        return ApiClient.getService(CommentApi.class)
                .getMyComments(params.docId, params.cursor, params.count)
                .compose(LifecycleTransformers.<MoreMyCommentsResponse>responseTransformer())
                .flatMap(new Function<MoreMyCommentsResponse, ObservableSource<UseCaseResult>>() {
                    @Override
                    public ObservableSource<UseCaseResult> apply(
                            MoreMyCommentsResponse response) throws Exception {
                        // As in query, an empty list becomes an error that FetchErrorMapper
                        // rewraps.
                        if (ListUtils.isNullOrEmpty(response.commentList)) {
                            return Observable.error(new FetchCommentListFailException(0));
                        }

                        for (Comment comment : response.commentList) {
                            CommentCache.add(comment);
                        }

                        // Hot is set once the user has at least 5 comments. For example, 5 gives
                        // true and 4 gives false.
                        return Observable.just(UseCaseResult.builder()
                                .setComments(response.commentList)
                                .setHot(response.commentList.size() >= 5)
                                .build());
                    }
                })
                .onErrorResumeNext(new FetchErrorMapper());
    }

    @Override
    public Observable<UseCaseResult> refresh(UseCaseParams params) {
        // Takes no cursor and always asks for the first page of both lists.
        return ApiClient.getService(CommentApi.class)
                .getMyAndHotComments(params.docId, params.count)
                .compose(LifecycleTransformers.<MoreMyAndHotCommentsResponse>responseTransformer())
                .doOnNext(new CommentCacheConsumer())
                .flatMap(new Function<MoreMyAndHotCommentsResponse, ObservableSource<UseCaseResult>>() {
                    @Override
                    public ObservableSource<UseCaseResult> apply(
                            MoreMyAndHotCommentsResponse response) throws Exception {
                        // CommentCacheConsumer has already run, so comments from a response that
                        // is not ok are still cached.
                        if (!response.isOk()) {
                            return Observable.error(new FetchCommentListFailException(0));
                        }

                        UseCaseResult.Builder builder = UseCaseResult.builder();
                        // An empty list leaves its builder fields unset instead of failing, unlike
                        // query and submit.
                        if (!ListUtils.isNullOrEmpty(response.myCommentList)) {
                            builder.setComments(response.myCommentList)
                                    .setHot(response.myCommentList.size() >= 5);
                        }
                        if (!ListUtils.isNullOrEmpty(response.commentList)) {
                            builder.setHotComments(response.commentList)
                                    .setHasMore(response.commentList.size() >= 20);
                        }

                        HotCommentEvent event = response.hotCommentEvent;
                        if (event != null) {
                            builder.setHotEvent(event);
                        }

                        // The total count is set even when both lists are empty.
                        return Observable.just(builder
                                .setCount(response.totalCount)
                                .build());
                    }
                })
                .onErrorResumeNext(new FetchErrorMapper());
    }

    /**
     * Sits after flatMap, so it rewraps the errors flatMap raises as well as network errors.
     */
    public static class FetchErrorMapper implements Function<Throwable,
            ObservableSource<UseCaseResult>> {

        @Override
        public ObservableSource<UseCaseResult> apply(Throwable error) throws Exception {
            return Observable.error(new FetchCommentListFailException(ErrorCodeHelper.getErrorCode(error)));
        }
    }

    /**
     * Null lists are skipped, so a response with either list missing still caches the other.
     */
    public static class CommentCacheConsumer implements Consumer<MoreMyAndHotCommentsResponse> {

        @Override
        public void accept(MoreMyAndHotCommentsResponse response) throws Exception {
            List<Comment> hotComments = response.commentList;
            if (hotComments != null) {
                for (Comment comment : hotComments) {
                    CommentCache.add(comment);
                }
            }

            List<Comment> myComments = response.myCommentList;
            if (myComments != null) {
                for (Comment comment : myComments) {
                    CommentCache.add(comment);
                }
            }
        }
    }
}
