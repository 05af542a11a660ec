/*
 * Handles taps on chapter rows of one album: it reports the click, logs an event and opens the web
 * reader for the album given at construction. It also records a chapter as reading history and
 * reads history state through the presenter. setPresenter must be called before any history
 * method, because the constructor does not set the presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.helper;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import javax.inject.Inject;

public class ComicChapterActionHelper implements IActionHelper<ComicChapter> {
    public Context context;
    public ComicAlbum comicAlbum;
    public ActionHelperRelatedData relatedData;
    public ComicReadingHistoryPresenter presenter;

    @Inject
    public ComicChapterActionHelper(Context context, ComicAlbum comicAlbum) {
        this.context = context;
        this.comicAlbum = comicAlbum;
    }

    public void setPresenter(ComicReadingHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        this.relatedData = relatedData;
    }

    /**
     * Fast repeated taps return before anything is reported; otherwise the report and event log
     * are sent before the reader activity starts.
     */
    public void launchChapter(ComicChapter ComicChapter) {
        if (TimeUtil.isFastClickDefault()) {
            return;
        }
        new Report.Builder(2502)
                .page(5028)
                .docId(ComicChapter.docId)
                .cType("comic")
                .extraParams("comic_id", ComicChapter.albumId)
                .submit();
        ReportProxy.logEvent(context, "ComicCatalogListEnterReader");
        ComicWebReaderActivity.launchActivity(context, comicAlbum, ComicChapter);
    }

    public void setChapterAsHistory(ComicChapter ComicChapter) {
        // The chapter is stored before the update event is sent, so listeners reacting to the
        // event see the new current chapter.
        presenter.setCurrentReadingChapterAndStore(ComicChapter);
        presenter.notifyCurrentReadingChapterUpdateEvent(true);
    }

    /**
     * Depends on the presenter having a current reading chapter, since its order number is read
     * without a null check.
     */
    public int getCurrentReadingChapterOrderNum() {
        return presenter.getCurrentReadingChapter().orderNum;
    }

    public boolean isRealHistory() {
        return presenter.isHasRealHistory();
    }
}
