package com.jalrelia.wellatro.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A link shared from another app (words and a url, sent to the manifest's ACTION_SEND screen) goes
 * through ReceiveShareService to the server as the user's favourite; the favourites list, opened
 * from the profile tab's line, shows it under the shared words, and a tap on it opens the article
 * screen for that favourite, which hands the link on to the app's web view.
 */
public class ReceiveShareActivityTest extends ServerAppTest {

    private static final String TITLE = "这篇值得一读";
    private static final String URL = "https://example.com/news/1";

    @Test
    public void sharedLinkBecomesAFavouriteThatOpensFromTheList() throws Exception {
        NavibarHomeActivity home = startHome();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();

        // Android hands the shared text to the screen whose filter takes it, which starts the service
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TITLE + " " + URL);
        assertEquals(ReceiveShareActivity.class.getName(),
                app.getPackageManager().resolveActivity(share, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Activity receiver = Robolectric.buildActivity(ReceiveShareActivity.class, share).setup().get();
        idle(1);
        assertTrue(receiver.isFinishing());
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the share started no service", started);
        // Android runs the service that the app started
        assertEquals(ReceiveShareService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ReceiveShareService.class, started).create().startCommand(0, 1);
        assertTrue(waitFor(() -> favouritedLink() != null));
        assertTrue(waitFor(() -> ShadowToast.showedToast("分享已保存")));
        JSONObject link = favouritedLink();
        // the shared words before the url, as the service cuts them (with the space that parts them)
        String title = link.getString("title");
        assertEquals(TITLE, title.trim());

        View window = home.getWindow().getDecorView();
        assertTrue(waitFor(() -> onScreen(home, "我")));
        tap(shownText(window, "我"));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, "我的收藏")));
        tap(shownText(window, "我的收藏"));
        Activity favourites = next();
        assertEquals(FavoritesListActivity.class, favourites.getClass());
        assertTrue(shownTexts(favourites), waitFor(() -> onScreen(favourites, title)));
        tap(shownText(favourites.getWindow().getDecorView(), title));
        Intent open = shadowOf(app).peekNextStartedActivity();
        assertNotNull("the tap opened nothing", open);
        assertEquals(NewsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(link.getString("docid"), open.getStringExtra("docid"));
        Activity article = next();
        // an outside page: the article screen hands the link on to the app's web view, and closes
        assertTrue(waitFor(article::isFinishing));
        Intent page;
        do {
            page = shadowOf(app).getNextStartedActivity();
        } while (page != null && !HipuWebViewActivity.class.getName().equals(page.getComponent().getClassName()));
        assertNotNull("the article screen opened no web page", page);
        assertEquals(URL, page.getStringExtra("url"));
    }

    @Test
    public void stickyServiceRestartedWithoutIntentKeepsRunning() {
        // Android restarts the sticky service after its process was killed and hands it no intent
        ReceiveShareService service = Robolectric.buildService(ReceiveShareService.class).create().get();
        assertEquals(android.app.Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }

    /** The shared link among the server's links that the user has favourited, or null. */
    private static JSONObject favouritedLink() {
        try {
            JSONObject store = NewsApiServer.store();
            for (Iterator<String> docids = store.getJSONObject("links").keys(); docids.hasNext(); ) {
                JSONObject link = store.getJSONObject("links").getJSONObject(docids.next());
                if (URL.equals(link.getString("url"))
                        && store.getJSONObject("favourites").toString().contains(link.getString("docid"))) {
                    return link;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
