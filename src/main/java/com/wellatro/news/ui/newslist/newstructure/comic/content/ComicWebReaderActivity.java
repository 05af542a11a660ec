/*
 * Runs a web-page comic reader for one album chapter and keeps the album's reading history in step
 * with the page. onCreate injects the history presenter, binds it to the album, stores the "url"
 * extra in chapterUrl and sends web-view reloads to that field. The onIqiyi callbacks decode each
 * chapter they receive, store it and move chapterUrl forward, so a later reload opens the chapter
 * being read. Reporting uses id 31 in the stay element, onResume and the launch click report.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.net.URLDecoder;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ComicWebReaderActivity extends HipuWebViewActivity implements ReportPage {
    @Inject
    public ComicReadingHistoryPresenter comicReadingHistoryPresenter;

    /**
     * URL that a reload opens: the "url" intent extra at first, then each non-empty chapter URL
     * from the page callbacks.
     */
    public String chapterUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the next line uses the presenter; the cast there throws
        // ClassCastException unless mCard is a ComicAlbum, which launchActivity puts under the
        // "card" extra.
        RefreshComponentManager.getInstance().plusComicWebReaderComponent().inject(this);
        comicReadingHistoryPresenter.setAlbum((ComicAlbum) mCard, null);
        this.chapterUrl = getIntent().getStringExtra("url");
        registerReload();
        ComicUtils.umengReport(this, "pageWebReader");
        this.stayElement = StayReportElement.newBuilder(31)
                .cType("comic")
                .fromId(mCard.channelFromId)
                .impId(mCard.impId)
                .pageId(mCard.id)
                .build();
    }

    /**
     * 网页重新加载时载入当前章节地址
     */
    private void registerReload() {
        // Only a YdContentWebView gets the reload listener; other web views are left as they are.
        if (mWebFragment.getWebView() instanceof YdContentWebView) {
            final YdContentWebView webContentView = (YdContentWebView) mWebFragment.getWebView();
            webContentView.setReloadUrlListener(new YdContentWebView.ReloadUrlListener() {
                @Override
                public boolean reloadUrl() {
                    // The field is read at reload time, not at registration, so it follows
                    // chapters set later by updateReadingHistory.
                    webContentView.loadUrl(chapterUrl);
                    return true;
                }

                @Override
                public void onWebContentSizeChange() {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CardClickReporter.getInstance().pushSingleTaskPageStack(31);
    }

    @SuppressWarnings("unused")
    public void onIqiyiNextChapter(String content) {
        updateReadingHistory(content);
        ReportProxy.logEvent(this, "ComicWebReaderNextChapter");
    }

    @SuppressWarnings("unused")
    public void onIqiyiPreviousChapter(String content) {
        updateReadingHistory(content);
        ReportProxy.logEvent(this, "ComicWebReaderPreviousChapter");
    }

    @SuppressWarnings("unused")
    public void onIqiyiGotoChapter(String chapterStr) {
        updateReadingHistory(chapterStr);
        ReportProxy.logEvent(this, "ComicWebReaderGotoChapter");
    }

    @SuppressWarnings("unused")
    public void onIqiyiLaunchApp(String packageName) {

    }

    /**
     * Undoes URL escapes, so %7B%22url%22%3A%22a%22%7D becomes {"url":"a"}, then parses; a
     * JSONException is logged and gives ComicChapter.Dummy.
     */
    private ComicChapter convertJsonToChapter(String encodeJson) {
        try {
            String json = URLDecoder.decode(encodeJson);
            return ComicChapter.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return ComicChapter.Dummy;
        }
    }

    /**
     * The decoded chapter is stored even when it is Dummy, but chapterUrl changes only for a
     * non-empty url, so reloads stay on the previous chapter otherwise.
     */
    private void updateReadingHistory(String chapterStr) {
        ComicChapter chapter = convertJsonToChapter(chapterStr);
        comicReadingHistoryPresenter.setCurrentReadingChapterAndStore(chapter);
        if (!TextUtils.isEmpty(chapter.url)) {
            this.chapterUrl = chapter.url;
        }
        comicReadingHistoryPresenter.notifyCurrentReadingChapterUpdateEvent(true);
        comicReadingHistoryPresenter.notifyCurrentReadingChapterUpdateEvent(false);
    }

    /**
     * The "url" extra set here is read back into chapterUrl by onCreate; the click report is sent
     * after startActivity returns.
     */
    public static void launchActivity(Context context, ComicAlbum album, ComicChapter chapter) {
        Intent intent = new Intent(context, ComicWebReaderActivity.class);
        intent.putExtra("url", chapter.url);
        intent.putExtra("card", album);
        intent.putExtra("webview_toolbar_type", "none");
        context.startActivity(intent);
        CardClickReporter.getInstance().reportClickComicAlbumSessionEvent(4, 31, album, chapter);
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {
        // comic_id is added only for a ComicAlbum card; other cards get just the type and docid.
        builder.cType("comic").docId(mCard.docid);
        if (mCard instanceof ComicAlbum) {
            builder.extraParams("comic_id",((ComicAlbum) mCard).albumId);
        }
    }

    @Override
    public int getPageEnumId() {
        return 5029;
    }
}
