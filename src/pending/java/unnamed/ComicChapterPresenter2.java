/*
 * Tracks which chapter of a comic album is being read. bind stores the album and listener, resets
 * to the first chapter and starts an async lookup of the saved chapter. The lookup result updates
 * the current chapter and tells the listener whether a reading position exists. saveReadingChapter
 * records a new chapter through the history use case, and postReadingEvent broadcasts the current
 * chapter on the default EventBus. bind must come first, because these calls read the album's doc
 * ID.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.event.SetChapterCurrentReadingEvent;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.domain.exception.NullDataException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class ComicChapterPresenter2 {
    /**
     * Starts as the Dummy chapter, so it is not null before bind runs.
     */
    @NonNull
    public ComicChapter currentChapter = ComicChapter.Dummy;
    public ComicAlbum album;
    /**
     * Becomes true when setCurrentChapter runs; bind and a NullDataException set it back to false.
     */
    public boolean chapterLoaded;
    public ComicChapterPresenter chapterUseCase;
    public CardOperationUseCase historyUseCase;
    public ReadingHistoryListener listener;

    @Inject
    public ComicChapterPresenter2(ComicChapterPresenter chapterUseCase, CardOperationUseCase historyUseCase) {
        this.chapterLoaded = false;
        this.chapterUseCase = chapterUseCase;
        this.historyUseCase = historyUseCase;
    }

    public void bind(ComicAlbum album, ReadingHistoryListener listener) {
        this.album = album;
        this.listener = listener;
        this.currentChapter = album.firstChapter;
        this.chapterLoaded = false;
        loadReadingChapter();
    }

    public void setListener(ReadingHistoryListener listener) {
        this.listener = listener;
    }

    public void setCurrentChapter(ComicChapter chapter) {
        this.currentChapter = chapter;
        chapterLoaded = true;
    }

    public void loadReadingChapter() {
        // The album is cast to Card so its doc ID can serve as the lookup key.
        chapterUseCase.execute(((Card) album).docid, new DefaultDisposableObserver<ComicChapter>() {
            @Override
            public void onNext(ComicChapter chapter) {
                if (chapter != null) {
                    setCurrentChapter(chapter);
                    // Listener callbacks are skipped once the album is marked removed.
                    if (listener != null && !album.isRemoved) {
                        listener.updateCurrentReadingHistory(true, chapter.orderNum);
                    }
                } else {
                    // A null chapter is reported as not reading, at order 1.
                    if (listener != null && !album.isRemoved) {
                        listener.updateCurrentReadingHistory(false, 1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a NullDataException resets state; any other error leaves the current
                // chapter as it is and notifies nobody.
                if (e instanceof NullDataException) {
                    currentChapter = album.firstChapter;
                    chapterLoaded = false;
                    if (listener != null && !album.isRemoved) {
                        listener.updateCurrentReadingHistory(false, 1);
                    }
                }
            }
        });
    }

    public void saveReadingChapter(ComicChapter newChapter) {
        setCurrentChapter(newChapter);
        // The record is built from the chapter just set, and the observer ignores the result.
        historyUseCase.execute(new ReadingHistoryRecord(album, this.currentChapter.id, this.currentChapter.url, this.currentChapter.orderNum),
                new DefaultDisposableObserver());
    }

    @NonNull
    public ComicChapter getCurrentChapter() {
        return currentChapter;
    }

    public boolean isChapterLoaded() {
        return chapterLoaded;
    }

    public void postReadingEvent(boolean isReading) {
        EventBus.getDefault().post(new SetChapterCurrentReadingEvent(((Card) album).docid, currentChapter, isReading));
    }

    public interface ReadingHistoryListener {
        void updateCurrentReadingHistory(boolean isReading, int orderNumber);
    }
}
