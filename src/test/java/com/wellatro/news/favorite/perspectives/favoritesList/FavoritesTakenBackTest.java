package com.wellatro.news.favorite.perspectives.favoritesList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The favourites list, opened again after the same account took a favourite back on another phone,
 * shows the server's list: the app's own copy of the favourite goes. A class of its own: the app
 * still counts the document as a favourite afterwards, which FavoritesListTest's cases would meet.
 */
public class FavoritesTakenBackTest extends ServerAppTest {

    /** A favourite that the same account took back elsewhere leaves the list once the server's list is in. */
    @Test
    public void favouriteTakenBackElsewhereLeavesTheList() throws Exception {
        NavibarHomeActivity home = startHome();
        View window = home.getWindow().getDecorView();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        String title = doc.getString("title");
        tap(shownText(window, title));
        NewsActivity article = (NewsActivity) next();
        idle(10);
        tap(article.findViewById(R.id.button_favourite));
        assertTrue(waitFor(() -> favourited(docid)));
        article.onBackPressed();
        idle(2);
        assertTrue(waitFor(() -> onScreen(home, "我")));
        tap(shownText(window, "我"));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, "我的收藏")));
        tap(shownText(window, "我的收藏"));
        Activity first = next();
        assertTrue(shownTexts(first), waitFor(() -> onScreen(first, title)));
        idle(10); // the app keeps the server's list
        first.onBackPressed();
        idle(2);
        takeBackElsewhere(docid);

        tap(shownText(window, "我的收藏"));
        Activity favourites = next();
        assertEquals(FavoritesListActivity.class, favourites.getClass());
        idle(10); // the server's list, now empty, replaces what the app kept of its own
        assertFalse(shownTexts(favourites), onScreen(favourites, title));
    }

    /** The same account on another phone: the server's dislike-news call with the account's session. */
    private static void takeBackElsewhere(String docid) throws Exception {
        JSONObject store = NewsApiServer.store();
        JSONArray accounts = store.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            JSONObject mine = store.getJSONObject("favourites").optJSONObject(String.valueOf(account.get("userid")));
            if (mine == null || !mine.has(docid)) {
                continue;
            }
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", NewsApiServer.port()));
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "http://a1.api.example/Website/interact/dislike-news?docid=" + docid).openConnection(proxy);
            connection.setRequestProperty("Cookie", account.getString("cookie"));
            try (InputStream in = connection.getInputStream()) {
                in.readAllBytes();
            } finally {
                connection.disconnect();
            }
        }
        assertFalse(favourited(docid));
    }

    private static boolean favourited(String docid) {
        try {
            return NewsApiServer.store().getJSONObject("favourites").toString().contains(docid);
        } catch (Exception e) {
            return false;
        }
    }
}
