/*
 * Click actions for a single comic album card. It can start reading a chapter, recording that
 * chapter as current reading history through a presenter set with setComicReadingHistoryPresenter
 * before the reader opens. It also submits two kinds of click reports and opens an external app
 * from the album's action URL.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.helper;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class ComicSingleCardActionHelper implements IActionHelper<ComicAlbum> {
    public Context context;
    public ComicReadingHistoryPresenter comicReadingHistoryPresenter;

    public static ComicSingleCardActionHelper createFrom(Context context) {
        return new ComicSingleCardActionHelper(context);
    }

    public ComicSingleCardActionHelper(Context context) {
        this.context = context;
    }

    /**
     * Intentionally empty; this helper keeps no list-related data.
     */
    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {

    }

    public void setComicReadingHistoryPresenter(ComicReadingHistoryPresenter presenter){
        this.comicReadingHistoryPresenter = presenter;
    }

    /**
     * Fast repeated taps return before history is touched. The presenter must be set beforehand,
     * because it stores and announces the chapter before the reader activity starts.
     */
    public void launchChapter(ComicChapter comicChapter, ComicAlbum comicAlbum) {
        if (TimeUtil.isFastClickDefault()) {
            return;
        }
        comicReadingHistoryPresenter.setCurrentReadingChapterAndStore(comicChapter);
        comicReadingHistoryPresenter.notifyCurrentReadingChapterUpdateEvent(true);
        ComicWebReaderActivity.launchActivity(context, comicAlbum, comicChapter);
        ReportProxy.logEvent(context, "ComicDetailPageLatestChapterEnterReader");
    }

    /**
     * Widget clicks are reported with the album's doc id only, unlike reportClickCard, which also
     * adds the content type and comic id.
     */
    public void reportClickWidget(ComicAlbum comicAlbum) {
        new Report.Builder(801)
                .page(5027)
                .docId(comicAlbum.docid)
                .submit();
    }

    public void reportClickCard(ComicAlbum comicAlbum) {
        new Report.Builder(2502)
                .page(5027)
                .docId(comicAlbum.docid)
                .cType("comic")
                .extraParams("comic_id", comicAlbum.albumId)
                .submit();
    }

    public void launchComicApp(ComicAlbum comicAlbum) {
        // The album's fromAction value is passed directly as the URL to open.
        SchemeUtil.openAppWithUrl(context, comicAlbum.fromAction);
    }
}
