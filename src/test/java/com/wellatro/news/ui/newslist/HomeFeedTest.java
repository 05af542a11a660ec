package com.wellatro.news.ui.newslist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The home feed shows the server's documents as cards; drawing the list up to its end asks for the
 * next slice and shows it, and so does pulling it down at its top (pull-to-refresh).
 */
public class HomeFeedTest extends ServerAppTest {

    @Test
    public void feedShowsTheServersDocumentsAndTheNextSlices() throws Exception {
        JSONArray docs = documents();
        Activity home = startHome();
        View list = shownText(home.getWindow().getDecorView(), shownDocument(home).getString("title"));
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        assertTrue("load more: " + shownTexts(home), nextSliceShows(home, list, -500, docs));
        assertTrue("pull-to-refresh: " + shownTexts(home), nextSliceShows(home, list, 500, docs));
    }

    /** Draws the list by dy until the server has given a further slice and a card of it shows. */
    private static boolean nextSliceShows(Activity home, View list, int dy, JSONArray docs) throws Exception {
        int before = given();
        for (int drags = 0; drags < 12; drags++) {
            drag(list, dy);
            for (int i = 0; i < 10; i++) {
                int after = given();
                for (int d = before; d < after; d++) {
                    if (onScreen(home, title(docs, d))) {
                        return true;
                    }
                }
                idle(1);
            }
        }
        return false;
    }

    /** How many of the recommended channel's cards the server has given this user. */
    private static int given() {
        try {
            JSONObject store = NewsApiServer.store();
            String channel = store.getJSONArray("channels").getJSONObject(0).getString("channel_id");
            JSONObject served = store.getJSONObject("served");
            int given = 0;
            for (Iterator<String> keys = served.keys(); keys.hasNext(); ) {
                String key = keys.next(); // "userid/channel"
                if (key.endsWith("/" + channel)) {
                    given = Math.max(given, served.getInt(key));
                }
            }
            return given;
        } catch (Exception e) {
            return 0; // not yet
        }
    }

    /** The title of the i-th card the server gives: it starts from the first document again after the last. */
    private static String title(JSONArray docs, int i) {
        return docs.optJSONObject(i % docs.length()).optString("title");
    }
}
