/*
 * Drives the comment section for one comic album. Full refreshes and paging of all comments go
 * through ComicCommentRefreshPresenter, which calls back into the onRefresh and onLoadMore result
 * methods here. Paging of the first section goes through MyCommentLoadMoreUseCase instead. Every
 * result passes through the view-item transformer, which holds the album, and the list it returns
 * replaces the adapter's items. Callers must call setView and setAdapter before initialize,
 * because initialize and every callback use both. The constructor registers with the default
 * EventBus and destroy unregisters, so until destroy runs, each reply event triggers a full
 * reload.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.jalrelia.wellatro.R;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.event.comment.CommentGetReplyEvent;
import com.wellatro.news.ui.comment.CommentPopupMenu;
import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.exception.FetchDataFailDueToCloseCommentException;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class ComicCommentPresenter implements IRefreshPagePresenter<Object>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Object, CommentListResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<Object, CommentListResponse>,
        CommentPopupMenu.PopupMenuActionListener {

    private ComicCommentRefreshPresenter refreshPresenter;
    @Inject
    public MyCommentLoadMoreUseCase myCommentLoadMoreUseCase;
    private ComicAlbum album;
    private ComicCommentFragment view;
    @Inject
    public ComicReadingHistoryPresenter comicReadingHistoryPresenter;
    private ComicCommentAdapter adapter;
    private ComicDetailAndCommentsToCommentItemViewTransformer viewItemTransformer;
    /**
     * Null until setView runs. It stays null if the activity was already finishing at that point.
     */
    private CommentHelper commentHelper;

    /**
     * The injected fields are still null while this runs, so the constructor uses only its two
     * arguments. The default EventBus keeps a reference to this presenter until destroy is called.
     */
    @Inject
    public ComicCommentPresenter(ComicCommentRefreshPresenter refreshPresenter, ComicAlbum album) {
        this.refreshPresenter = refreshPresenter;
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.album = album;
        this.viewItemTransformer = new ComicDetailAndCommentsToCommentItemViewTransformer(this.album);
        EventBus.getDefault().register(this);
    }

    /**
     * The fragment must already be attached to an activity, because the comment helper is built
     * from that activity.
     */
    public void setView(ComicCommentFragment comicCommentFragment) {
        this.view = comicCommentFragment;
        setCommentHelper(album);
    }

    /**
     * comicReadingHistoryPresenter is an injected field, so this must run after member injection,
     * or the adapter receives null.
     */
    public void setAdapter(ComicCommentAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setPresenter(comicReadingHistoryPresenter);
    }

    /**
     * The ready-to-fetch listener is set again here, as well as in the constructor. The two
     * completion listeners are registered only here, so refresh and load-more results reach this
     * class only after binding.
     */
    @Override
    public void bindRefreshViewToPresenter(RefreshView<Object> refreshView) {
        refreshPresenter.setView(refreshView);
        refreshPresenter.setOnReadyToFetchDataListener(this);
        refreshPresenter.addOnLoadMoreCompleteListener(this);
        refreshPresenter.addOnRefreshCompleteListener(this);
    }

    @Override
    public void initialize() {
        // Loading placeholders are shown first, so the list is not empty while the refresh request
        // is in flight.
        adapter.setViewItemList(viewItemTransformer.initLoadingComments());
        refreshPresenter.refreshDataWithRequest(getCommentListRequest());
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    public void sendRequestWhenReFetch() {
        adapter.setViewItemList(viewItemTransformer.initLoadingComments());
        refreshPresenter.refreshDataWithRequest(getCommentListRequest());
    }

    @Override
    public void onRefresh() {
        // Unlike initialize, this keeps the current items on screen until the refresh result
        // replaces them.
        refreshPresenter.refreshDataWithRequest(getCommentListRequest());
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(getCommentListRequest());
    }

    @Override
    public void create() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void clickRefresh() {

    }

    public ComicAlbum getAlbum() {
        return album;
    }

    /**
     * Only the docid is set. Refresh, load more and my-comment paging therefore all send
     * equivalent requests, and a new one is built on each call.
     */
    private CommentListRequest getCommentListRequest() {
        return CommentListRequest.newBuilder()
                .docId(((Card) album).docid)
                .build();
    }

    @Override
    public void onRefreshSuccess(CommentListResponse response) {
        ((Card) album).commentCount = response.totalCount;
        adapter.setViewItemList(viewItemTransformer.setLoadMyAndAllCommentsSuccess(
                response.firstSectionComments,
                response.firstSectionHasMore,
                response.secondSectionComments,
                response.secondSectionHasMore));
        // Load more of the second section stays enabled only while the server reports that more of
        // it exists.
        view.setAllowLoadMoreAllComments(response.secondSectionHasMore);
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        // A closed-comment failure gets its own state, and other errors show the general error
        // state. Load more is disabled in every case.
        if (throwable instanceof FetchDataFailDueToCloseCommentException) {
            adapter.setViewItemList(viewItemTransformer.setLoadMyAndAllCommentFailedDueToNotAllowed());
        } else if (isGov()) {
            adapter.setViewItemList(viewItemTransformer.setLoadMyAndAllCommentFailedDueToGovCard());
        } else {
            adapter.setViewItemList(viewItemTransformer.setLoadMyAndAllCommentFailedDueToGeneralError());
        }
        view.setAllowLoadMoreAllComments(false);
    }

    @Override
    public void onLoadMoreSuccess(CommentListResponse response) {
        // Only the second section of the response is passed on; its first-section fields are not
        // read here.
        adapter.setViewItemList(viewItemTransformer.setLoadMoreAllComments(
                response.secondSectionComments,
                response.secondSectionHasMore));
        view.setAllowLoadMoreAllComments(response.secondSectionHasMore);
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {
        // Passing null with false tells the transformer that no more comments follow. Load more
        // stays off until a later refresh sets it from the server's flag.
        adapter.setViewItemList(viewItemTransformer.setLoadMoreAllComments(null, false));
        view.setAllowLoadMoreAllComments(false);
    }

    /**
     * Pages the first section through its own use case, outside the refresh presenter. Its results
     * never reach onLoadMoreSuccess and never change the view's load-more flag. On error, null and
     * false end that section.
     */
    public void fetchMoreMyComments() {
        myCommentLoadMoreUseCase.execute(getCommentListRequest(),
                new DefaultDisposableObserver<CommentListResponse>() {
                    @Override
                    public void onNext(CommentListResponse response) {
                        adapter.setViewItemList(viewItemTransformer.setLoadMoreMyComments(
                                response.firstSectionComments,
                                response.firstSectionHasMore));
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.setViewItemList(viewItemTransformer.setLoadMoreMyComments(
                                null,
                                false));
                    }
                });
    }

    public CommentHelper getCommentHelper() {
        return commentHelper;
    }

    /**
     * Reached from ComicCommentRefreshListView.addLatestComment. It inserts the new comment into
     * the local list without a reload.
     */
    public void addLatestMyComment(Comment comment) {
        adapter.setViewItemList(viewItemTransformer.setAddMyComment(comment));
    }

    /**
     * Returns early when the activity is finishing, which leaves commentHelper null. Otherwise
     * this presenter becomes the popup-menu listener, so delete and blacklist actions come back to
     * onActionPerformed.
     */
    private void setCommentHelper(ComicAlbum album) {
        AppCompatActivity activity = (AppCompatActivity) view.getActivity();
        if (activity.isFinishing()) {
            return;
        }
        commentHelper = new ComicAlbumCommentHelper(activity);
        commentHelper.setCard(album);
        commentHelper.setDocId(album.docid);
        commentHelper.setPopupMenuActionListener(this);
    }

    /**
     * Runs on the main thread because it rebuilds the adapter's items. The event's contents are
     * not inspected, so every CommentGetReplyEvent triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentGetReplyEvent event) {
        sendRequestWhenReFetch();
    }


    @Override
    public void onActionPerformed(int id, Comment comment) {
        // A delete removes the comment from the local item list only, and a null comment is
        // ignored. The blacklist action only shows a success toast, and any other id does nothing.
        if (R.id.menu_comment_delete == id) {
            if (comment == null) {
                return;
            }
            adapter.setViewItemList(viewItemTransformer.removeComment(comment));
        } else if (R.id.menu_comment_blacklist == id) {
            CustomizedToastUtil.showPrompt(R.string.operation_success, false);
        }
    }


    private boolean isGov() {
        return false;
    }
}
