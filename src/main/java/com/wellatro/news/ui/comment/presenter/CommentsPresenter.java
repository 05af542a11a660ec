/*
 * Loads a document's comments into two list sections and forwards results to the adapter. Each
 * load first checks its ids and calls the adapter's failure handler when one is empty. Otherwise
 * it builds a CommentListRequest and subscribes to the data source on the io scheduler. Results
 * arrive on the main thread and go to the matching success or failure method of the adapter. Every
 * subscription goes into one CompositeDisposable, which onDestroy disposes. applyNewCommentOrder
 * is fixed to true, so the style queries always take their first branch.
 */
package com.wellatro.news.ui.comment.presenter;

import android.text.TextUtils;

import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.comment.datasource.FetchCommentListFailException;
import com.wellatro.news.ui.comment.datasource.ICommentListDataSource;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentsPresenter {

    public final NewsContentListAdapter adapter;

    public final ICommentListDataSource dataSource;
    public final boolean applyNewCommentOrder;
    public final CompositeDisposable mDisposables;

    public CommentsPresenter(NewsContentListAdapter adapter, ICommentListDataSource dataSource) {
        this.adapter = adapter;
        this.dataSource = dataSource;
        // Always true, so needGetHotScore and addLatestMyCommentToFirstSection return true and
        // both divider titles use the first resource id.
        this.applyNewCommentOrder = true;
        this.mDisposables = new CompositeDisposable();
    }

    public void loadTwoCommentList(String docId, String channelId) {
        // An empty or null docId fails at once with false, and no request is made.
        if (TextUtils.isEmpty(docId)) {
            adapter.handleSetCommentsFail(false);
            return;
        }
        CommentListRequest requestModel = CommentListRequest.newBuilder()
                .docId(docId)
                .from(channelId)
                .build();
        dataSource.fetchComment(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collecting each subscription lets onDestroy cancel requests still in
                        // flight. Once the composite is disposed, CompositeDisposable disposes any
                        // newly added subscription immediately.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommentListResponse commentListResponse) {
                        // A full load passes both sections, their has-more flags, the total count
                        // and the hot-comment event in one call.
                        adapter.handleSetCommentsSuccess(commentListResponse.firstSectionComments,
                                commentListResponse.firstSectionHasMore,
                                commentListResponse.secondSectionComments,
                                commentListResponse.secondSectionHasMore,
                                commentListResponse.totalCount, commentListResponse.hotCommentEvent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        boolean isEmpty = false;
                        // Only a FetchCommentListFailException with errorCode 168 passes true. Any
                        // other code or exception type passes false.
                        if (e instanceof FetchCommentListFailException) {
                            int errorCode = ((FetchCommentListFailException) e).errorCode;
                            isEmpty = errorCode == 168;
                            adapter.handleSetCommentsFail(isEmpty);
                        } else {
                            adapter.handleSetCommentsFail(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void appendMoreCommentsToFirstSection(String docId, String lastCommendId, String channelId) {
        // A load-more needs both the document id and the last comment id. If either is empty, the
        // failure handler runs without a request.
        if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(lastCommendId)) {
            adapter.handleLoadMoreCommentsToFirstSectionFail();
            return;
        }
        CommentListRequest requestModel = CommentListRequest.newBuilder()
                .docId(docId)
                .from(channelId)
                .lastCommendId(lastCommendId)
                .build();
        dataSource.fetchMoreCommentToFirstSection(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommentListResponse commentListResponse) {
                        // Only the first-section fields of the response are read. The second
                        // section is left unchanged.
                        adapter.handleLoadMoreCommentsToFirstSectionSuccess(
                                commentListResponse.firstSectionComments,
                                commentListResponse.firstSectionHasMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.handleLoadMoreCommentsToFirstSectionFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void appendMoreCommentsToSecondSection(String docId, String lastCommendId, String channelId) {
        // Same checks as the first-section load, but failures go to the second-section handler.
        if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(lastCommendId)) {
            adapter.handleLoadMoreCommentsToSecondSectionFail();
            return;
        }

        CommentListRequest requestModel = CommentListRequest.newBuilder()
                .docId(docId)
                .from(channelId)
                .lastCommendId(lastCommendId)
                .build();
        dataSource.fetchMoreCommentToSecondSection(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommentListResponse commentListResponse) {
                        // Only the second-section fields of the response are read here.
                        adapter.handleLoadMoreCommentsToSecondSectionSuccess(
                                commentListResponse.secondSectionComments,
                                commentListResponse.secondSectionHasMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.handleLoadMoreCommentsToSecondSectionFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * These queries and both divider titles all depend only on applyNewCommentStyle.
     */
    public boolean needGetHotScore() {
        return applyNewCommentStyle();
    }

    public boolean addLatestMyCommentToFirstSection() {
        return applyNewCommentStyle();
    }

    public int getFirstCommentSectionDividerTitle() {
        return applyNewCommentStyle()
                ? 2131887211
                : 2131886849;
    }

    public int getSecondCommentSectionDividerTitle() {
        return applyNewCommentStyle()
                ? 2131886252
                : 2131887245;
    }


    public boolean applyNewCommentStyle() {
        return applyNewCommentOrder;
    }

    /**
     * A disposed CompositeDisposable cannot be reused, so any load started after this is cancelled
     * as soon as it subscribes. Exceptions are logged, not thrown.
     */
    public void onDestroy() {
        try {
            if (!mDisposables.isDisposed()) {
                mDisposables.dispose();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

}
