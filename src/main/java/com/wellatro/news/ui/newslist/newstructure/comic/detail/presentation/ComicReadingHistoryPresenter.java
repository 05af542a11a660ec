/*
 * Tracks which chapter of a comic album the reader is on and whether that position came from
 * stored history. setAlbum resets the state to the album's first chapter and starts an
 * asynchronous history lookup, whose result updates the state and the attached IView.
 * setCurrentReadingChapterAndStore also persists the chapter, and
 * notifyCurrentReadingChapterUpdateEvent posts the current chapter over EventBus to its
 * subscribers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.event.SetChapterCurrentReadingEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.domain.exception.NullDataException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 漫画阅读历史 Presenter
 **/
@ActivityScope
public class ComicReadingHistoryPresenter {
    /**
     * Reads the stored chapter for an album id; used by forceUpdateCurrentReadingChapter.
     */
    public GetAlbumHistoryUseCase getAlbumHistoryUseCase;
    /**
     * Persists a chapter for the album; used by setCurrentReadingChapterAndStore.
     */
    public UpdateAlbumHistoryUseCase updateAlbumHistoryUseCase;
    public ComicAlbum comicAlbum; //当前专辑
    /**
     * May be null; each callback checks it before use.
     */
    public IView view;
    /*是否有历史记录*/
    public boolean isHasRealHistory = false;
    /*当前阅读章节，首次阅读是默认 {@ ComicChapter.Dummy}, 初始化刷新后是默认数据的第一章，刷新后有数据会更新*/
    public ComicChapter currentReadingChapter = ComicChapter.Dummy;

    @Inject
    public ComicReadingHistoryPresenter(GetAlbumHistoryUseCase getAlbumHistoryUseCase, UpdateAlbumHistoryUseCase updateAlbumHistoryUseCase) {
        this.getAlbumHistoryUseCase = getAlbumHistoryUseCase;
        this.updateAlbumHistoryUseCase = updateAlbumHistoryUseCase;
    }

    /**
     * Must be called before the methods that read comicAlbum, since they dereference it. The first
     * chapter and a false flag hold until the lookup answers.
     */
    public void setAlbum(@NonNull final ComicAlbum comicAlbum, IView view) {
        this.comicAlbum = comicAlbum;
        this.view = view;
        isHasRealHistory = false;
        //首章是默认章节
        currentReadingChapter = comicAlbum.firstChapter;
        forceUpdateCurrentReadingChapter();
    }

    public void setView(IView view) {
        this.view = view;
    }

    /**
     * Any chapter set here counts as real history, whether it came from storage or from the
     * reader.
     */
    public void setCurrentReadingChapter(ComicChapter currentReadingChapter) {
        this.currentReadingChapter = currentReadingChapter;
        isHasRealHistory = true;
    }

    public void setCurrentReadingChapterAndStore(ComicChapter currentReadingChapter) {
        setCurrentReadingChapter(currentReadingChapter);

        // The request carries the album together with the chapter's id, url and order number.
        String chapterId = currentReadingChapter.id;
        String chapterUrl = currentReadingChapter.url;
        int chapterOrder = currentReadingChapter.orderNum;
        updateAlbumHistoryUseCase.execute(new UpdateAlbumHistoryRequest(comicAlbum, chapterId, chapterUrl, chapterOrder), new DefaultDisposableObserver());
    }

    /*阅读章节变更，通知更新详情和章节列表 UI，isForUpdateChapterUI 是否为更新章节 List UI*/
    public void notifyCurrentReadingChapterUpdateEvent(boolean isForUpdateChapterUI) {
        // The album is identified by its Card docid, so subscribers can match the event to their
        // album.
        EventBus.getDefault().post(new SetChapterCurrentReadingEvent(((Card) comicAlbum).docid, currentReadingChapter, isForUpdateChapterUI));
    }

    public ComicChapter getCurrentReadingChapter() {
        return currentReadingChapter;
    }

    public boolean isHasRealHistory() {
        return isHasRealHistory;
    }

    /**
     * Outcomes: a non-null chapter becomes the current one and the view gets its order number. A
     * null chapter leaves the state unchanged and the view is told there is no history, at chapter
     * 1. A NullDataException resets to the first chapter, and other errors are ignored. The view
     * is skipped when it is absent or the album is marked removed.
     */
    public void forceUpdateCurrentReadingChapter() {
        getAlbumHistoryUseCase.execute(((Card) comicAlbum).docid, new DefaultDisposableObserver<ComicChapter>() {
            @Override
            public void onNext(ComicChapter comicChapter) {
                if(comicChapter != null) {
                    setCurrentReadingChapter(comicChapter);
                    //不为空，有记录，就更新view中的当前读的章节，刷新UI
                    if(view != null && !comicAlbum.isRemoved)
                        view.updateCurrentReadingHistory(true, comicChapter.orderNum);
                } else {
                    //为空，无记录，还是更新第一章，刷新UI
                    if(view != null && !comicAlbum.isRemoved)
                        view.updateCurrentReadingHistory(false, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof NullDataException) {
                    //无记录，更新第一章，刷新UI
                    currentReadingChapter = comicAlbum.firstChapter;
                    isHasRealHistory = false;
                    if(view != null && !comicAlbum.isRemoved)
                        view.updateCurrentReadingHistory(false, 1);
                }
            }
        });
    }

    /*和目录页/详情页通信，刷新当前页面所需要的 UI 回调*/
    public interface IView {
        /**
         * hasHistory tells whether readingOrderNum came from storage; without history the
         * presenter passes 1.
         */
        void updateCurrentReadingHistory(boolean hasHistory, int readingOrderNum);
    }
}
