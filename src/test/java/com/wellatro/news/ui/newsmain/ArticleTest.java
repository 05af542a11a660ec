package com.wellatro.news.ui.newsmain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.api.newslist.LikeHistoryListApi;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.PageWebView;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource;

import org.json.JSONObject;
import org.junit.Test;

/**
 * A card tapped in the home feed opens the article, which loads its document from the server and
 * hands the body to the article page; the thumbs-up under the article raises its count.
 */
public class ArticleTest extends ServerAppTest {

    /** Taps a card of the home feed and answers the article screen it opens. */
    private static NewsActivity openFromHome(Activity home, JSONObject doc) throws Exception {
        tap(shownText(home.getWindow().getDecorView(), doc.getString("title")));
        return (NewsActivity) next();
    }

    @Test
    public void tappedCardLoadsTheDocumentIntoThePage() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        NewsActivity article = openFromHome(home, doc);
        WebView page = article.findViewById(R.id.ydcn_webview);
        PageWebView shadow = (PageWebView) (Object) shadowOf(page);
        assertNotNull(shadow.getWebViewClient());
        // Android tells the page's client when the article page has loaded; its scripts run then
        assertTrue(waitFor(() -> page.getUrl() != null));
        shadow.getWebViewClient().onPageFinished(page, page.getUrl());
        idle(2);
        String body = doc.getString("content").replaceAll("<[^>]+>", "\n").trim().split("\n")[0];
        String docid = doc.getString("docid");
        String title = doc.getString("title");
        assertTrue(shadow.loaded.stream().anyMatch(s -> s.startsWith("javascript:") && s.contains("HB_SetContentData(")
                && s.contains(body) && s.contains(docid) && s.contains(title)));
    }

    @Test
    public void thumbsUpRaisesTheCountOnScreen() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        NewsActivity article = openFromHome(home, doc);
        TextView count = article.findViewById(R.id.txt_up);
        idle(10); // the article's document is in
        int shown = count.isShown() ? Integer.parseInt(count.getText().toString()) : 0;
        int liked = likes(docid);
        tap(article.findViewById(R.id.button_up));
        String raised = String.valueOf(shown + 1);
        assertTrue(waitFor(() -> raised.contentEquals(count.getText()) && onScreen(count)));
        assertTrue(waitFor(() -> likes(docid) == liked + 1));
    }

    /** The thumbed-up list (the history screen's tab) has no page after the server's last one. */
    @Test
    public void thumbedUpListEndsWithItsLastPage() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        NewsActivity article = openFromHome(home, doc);
        idle(10);
        int liked = likes(docid);
        tap(article.findViewById(R.id.button_up));
        assertTrue(waitFor(() -> likes(docid) == liked + 1));
        LikeHistoryListApi[] page = new LikeHistoryListApi[1];
        new LikeHistoryRemoteDataSource().fetchFromServer().subscribe(api -> page[0] = api);
        assertTrue(waitFor(() -> page[0] != null));
        assertTrue(page[0].getResultList().stream().anyMatch(card -> docid.equals(card.id)));
        assertFalse(page[0].hasMore());
    }

    private static int likes(String docid) {
        try {
            return NewsApiServer.store().getJSONObject("likes").getJSONArray(docid).length();
        } catch (Exception e) {
            return 0;
        }
    }
}
