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

import org.json.JSONObject;
import org.junit.Test;

/**
 * A document favourited from its article (the favourite button under it) reaches the server, and
 * the favourites list, opened from the profile tab's line, shows it as the server lists it.
 */
public class FavoritesListTest extends ServerAppTest {

    @Test
    public void favouritedDocumentShowsInTheFavouritesList() throws Exception {
        NavibarHomeActivity home = startHome();
        View window = home.getWindow().getDecorView();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        String title = doc.getString("title");
        tap(shownText(window, title));
        NewsActivity article = (NewsActivity) next();
        idle(10); // the article's document is in
        tap(article.findViewById(R.id.button_favourite));
        assertTrue(waitFor(() -> favourited(docid)));
        article.onBackPressed();
        idle(2);

        assertTrue(waitFor(() -> onScreen(home, "我")));
        tap(shownText(window, "我"));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, "我的收藏")));
        tap(shownText(window, "我的收藏"));
        Activity favourites = next();
        assertEquals(FavoritesListActivity.class, favourites.getClass());
        assertTrue(shownTexts(favourites), waitFor(() -> onScreen(favourites, title)));
        idle(10); // the server's list replaces what the app kept of its own
        assertTrue(shownTexts(favourites), onScreen(favourites, title));
    }

    /** The favourite button pressed again takes the favourite back: it leaves the store and the list. */
    @Test
    public void unpressedFavouriteLeavesTheStoreAndTheList() throws Exception {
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
        idle(2);
        tap(article.findViewById(R.id.button_favourite));
        assertTrue(waitFor(() -> !inFavourites(docid)));
        article.onBackPressed();
        idle(2);

        assertTrue(waitFor(() -> onScreen(home, "我")));
        tap(shownText(window, "我"));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, "我的收藏")));
        tap(shownText(window, "我的收藏"));
        Activity favourites = next();
        assertEquals(FavoritesListActivity.class, favourites.getClass());
        idle(10);
        assertFalse(shownTexts(favourites), onScreen(favourites, title));
    }

    private static boolean inFavourites(String docid) {
        try {
            return NewsApiServer.store().getJSONObject("favourites").toString().contains(docid);
        } catch (Exception e) {
            return true;
        }
    }

    private static boolean favourited(String docid) {
        try {
            return NewsApiServer.store().getJSONObject("favourites").toString().contains(docid);
        } catch (Exception e) {
            return false;
        }
    }
}
