/*
 * Loads one comic album by its doc id and drives the album detail activity from the result. It
 * also keeps the reading-history controls in step through ComicReadingHistoryPresenter, and sends
 * like and dislike requests. Call setView before create, because the fetch callbacks, resume and
 * the event handler all write to the view. create starts the fetch and registers on the default
 * EventBus, and destroy unregisters. Events about the current reading chapter and about favorite
 * changes arrive on the main thread and are applied only when their id matches this album.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.event.SetChapterCurrentReadingEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.event.ComicFavoriteChangeEvent;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance per activity scope, built with a context, the page's RefreshData and the shared
 * reading-history presenter.
 */
@ActivityScope
public class ComicDetailPagePresenter implements IPresenter {
    @Inject
    public GetComicDetailUseCase getComicDetailUseCase;
    @Inject
    public LikeComicUseCase likeComicUseCase;
    @Inject
    public DislikeComicUseCase dislikeComicUseCase;

    /**
     * Null until setView runs; every callback and event handler writes to it without a null check.
     */
    private ComicAlbumDetailActivity view;
    private Context context;

    /**
     * Taken from RefreshData at construction; it keys the detail request, the like and dislike
     * requests and favorite-event matching.
     */
    private String docId;
    /**
     * Starts as the RefreshData value and is replaced by the loaded album's id, so chapter events
     * keyed by either id still match.
     */
    private String albumId;

    private ComicReadingHistoryPresenter comicReadingHistoryPresenter;
    /**
     * Stays null until fetchComicDetail receives a non-null album.
     */
    private ComicAlbum album;

    @Inject
    public ComicDetailPagePresenter(Context context,
                                    RefreshData refreshData,
                                    ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
        this.docId = refreshData.comicDocId;
        this.albumId = refreshData.comicAlbumId;

        this.comicReadingHistoryPresenter = comicReadingHistoryPresenter;

        this.context = context;
    }

    @Override
    public void create() {
        fetchComicDetail();
        EventBus.getDefault().register(this);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Re-reads history on every resume, so returning from the reader shows the chapter that
        // was just read.
        getComicReadingHistory();
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    /**
     * Also hands the view to the history presenter, so both presenters update the same activity.
     */
    public void setView(ComicAlbumDetailActivity view) {
        this.view = view;
        comicReadingHistoryPresenter.setView(view);
    }

    /**
     * Takes the history presenter's current chapter, stores it, notifies with false, opens the web
     * reader on that chapter and then submits report 801 with the doc id and page. It needs a
     * loaded album, since both the launch and the report read it.
     */
    public void read(int pageId) {
        ComicChapter readingChapter = comicReadingHistoryPresenter.getCurrentReadingChapter();
        comicReadingHistoryPresenter.setCurrentReadingChapterAndStore(readingChapter);
        comicReadingHistoryPresenter.notifyCurrentReadingChapterUpdateEvent(false);
        ComicWebReaderActivity.launchActivity(context, album, readingChapter);

        new Report.Builder(801)
                .docId(((Card) album).docid)
                .page(pageId)
                .submit();

        ReportProxy.logEvent(context, "ComicDetailPageReadingHistoryEnterReader");
    }

    public ComicAlbum getAlbum() {
        return album;
    }


    /**
     * A non-null album enables the buttons and feeds both the view and the history presenter. A
     * null result or an error disables the buttons, and the onErrorOrEmpty flag is false for an
     * empty result and true for an error.
     */
    public void fetchComicDetail() {
        getComicDetailUseCase.execute(docId, new DefaultDisposableObserver<ComicAlbum>() {
            @Override
            public void onNext(ComicAlbum next) {
                if (next != null) {
                    album = next;

                    // Refreshing albumId here lets later SetChapterCurrentReadingEvents sent with
                    // the album id match.
                    albumId = album.albumId;
                    view.setComicDetail(album);
                    comicReadingHistoryPresenter.setAlbum(next, view);

                    view.setFavoriteAndContinueToReadBtnEnable(true);
                    if (next.isRemoved) {
                        // For a removed album, history is marked removed instead of shown;
                        // getComicReadingHistory and the event handler skip it too.
                        view.setReadingHistoryRemoved();
                    }
                } else {
                    view.setFavoriteAndContinueToReadBtnEnable(false);
                    view.onErrorOrEmpty(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setFavoriteAndContinueToReadBtnEnable(false);
                view.onErrorOrEmpty(true);
            }
        });
    }

    private void getComicReadingHistory() {
        // Also runs before the album loads (album null), showing whatever history the history
        // presenter already holds; it reads orderNum, so that chapter must be non-null.
        if (album == null || !album.isRemoved) {
            boolean hasHistory = comicReadingHistoryPresenter.isHasRealHistory();
            ComicChapter history = comicReadingHistoryPresenter.getCurrentReadingChapter();
            view.setReadingHistory(hasHistory, history.orderNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IBaseEvent event) {
        if (event instanceof SetChapterCurrentReadingEvent) {
            SetChapterCurrentReadingEvent e = (SetChapterCurrentReadingEvent) event;
            // The event id may be either the doc id or the album id; TextUtils.equals treats two
            // nulls as equal.
            if ((TextUtils.equals(e.comicDocOrAlbumId, docId) || TextUtils.equals(e.comicDocOrAlbumId, albumId))) {

                // Only page-targeted events touch the button. For example, an event with chapter
                // orderNum 5 while the history presenter holds 3 forces a reload of the stored
                // chapter.
                if (e.isForPage) {

                    if (!album.isRemoved) {
                        view.setReadingHistory(true, comicReadingHistoryPresenter.getCurrentReadingChapter().orderNum);
                    }

                    if (e.chapter.orderNum != comicReadingHistoryPresenter.getCurrentReadingChapter().orderNum) {
                        comicReadingHistoryPresenter.forceUpdateCurrentReadingChapter();
                    }
                }
            }
        } else if (event instanceof ComicFavoriteChangeEvent) {
            ComicFavoriteChangeEvent e = (ComicFavoriteChangeEvent) event;
            // Favorite changes are matched on docId alone, so the button follows both this page's
            // requests and changes posted elsewhere for the same doc.
            if (TextUtils.equals(e.getDocId(), docId)) {
                view.setFavoriteBtn(e.isLike());
            }
        }
    }

    /**
     * Passes the album's current isLike as the prior state. If isLike is false and the request
     * succeeds, the observer posts true and the handler above sets the favorite button on.
     */
    public void likeComic() {
        likeComicUseCase.execute(new LikeComicRequest(docId), new ComicFavoriteChangeObserver(docId, album.isLike));
    }

    /**
     * Same pattern as likeComic. A prior isLike of true becomes an event with false on success, or
     * true again on failure.
     */
    public void dislikeComic() {
        dislikeComicUseCase.execute(new DislikeComicRequest(docId), new ComicFavoriteChangeObserver(docId, album.isLike));
    }

    /**
     * Posts the toggled favorite state on success and the previous state on failure.
     */
    public static class ComicFavoriteChangeObserver<T> extends DefaultDisposableObserver<T> {
        public final String docId;
        /**
         * State before the request; onNext posts its negation.
         */
        public final boolean isLike;

        public ComicFavoriteChangeObserver(String docId, boolean isLike) {
            this.docId = docId;
            this.isLike = isLike;
        }

        @Override
        public void onNext(T t) {
            EventBus.getDefault().post(new ComicFavoriteChangeEvent(docId, !isLike));
        }

        @Override
        public void onError(Throwable e) {
            EventBus.getDefault().post(new ComicFavoriteChangeEvent(docId, isLike));
            // Uses the context from ContextUtil because this static nested class holds no
            // presenter context.
            ToastUtils.showShort(ContextUtil.getContext(), e.getMessage());
        }
    }
}
