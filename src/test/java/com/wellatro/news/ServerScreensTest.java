package com.wellatro.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.profile.MedalDetailActivity;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.movie.detail.NaviChannelActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditLocationActivity;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.search.CategoryChannelListActivity;
import com.wellatro.news.ui.search.HotSearchActivity;
import com.wellatro.news.ui.stock.SearchStockChannelActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Screens that show what the news server's replacement sends from its catalogue (catalog.json) and
 * its store, each started as its caller starts it from the home screen.
 */
public class ServerScreensTest extends ServerAppTest {

    @Test
    public void medalsOfTheUser() throws Exception {
        Activity home = startHome();
        MedalDetailActivity.launchActivity(home, String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
        Activity medals = next();
        String first = catalog().getJSONArray("medals").getJSONObject(0).getString("title");
        assertTrue(shownTexts(medals), waitFor(() -> onScreen(medals, first)));
        assertFalse(medals.isFinishing());
    }

    @Test
    public void cityList() throws Exception {
        Activity home = startHome();
        EditLocationActivity.launch(home);
        Activity cities = next();
        assertTrue(shownTexts(cities), waitFor(() -> onScreen(cities, "北京")));
    }

    @Test
    public void hotSearchListsTheRecommendedChannels() throws Exception {
        Activity home = startHome();
        SearchStockChannelActivity.launchSearchActivity(home, null, "StockActivity", null, null, false, 2);
        Activity search = next();
        String recommended = notBooked().getString("name");
        assertTrue(waitFor(() -> !GlobalDataCache.getInstance().mRecommendTagsList.isEmpty()));
        HotSearchActivity.launch(search, 1);
        Activity hot = next();
        assertTrue(shownTexts(hot), waitFor(() -> onScreen(hot, recommended)));
    }

    @Test
    public void categoriesAndTheirChannels() throws Exception {
        Activity home = startHome();
        home.startActivity(new Intent(home, CategoryChannelListActivity.class));
        Activity list = next();
        JSONObject category = catalog().getJSONArray("categories").getJSONObject(0);
        String name = category.getString("name");
        String channel = category.getJSONArray("channels").getString(0);
        assertTrue(shownTexts(list), waitFor(() -> onScreen(list, name) && onScreen(list, channel)));
    }

    @Test
    public void channelInfo() throws Exception {
        Activity home = startHome();
        JSONObject channel = NewsApiServer.store().getJSONArray("channels").getJSONObject(1);
        NaviChannelActivity.launchActivity(home, channel.getString("channel_id"));
        Activity info = next();
        String description = catalog().getJSONObject("channel_info").getJSONObject(channel.getString("name"))
                .getString("description");
        assertTrue(shownTexts(info), waitFor(() -> onScreen(info, description)));
    }

    @Test
    public void themeDiscoverList() throws Exception {
        Activity home = startHome();
        JSONObject theme = catalog().getJSONArray("themes").getJSONObject(0);
        DiscoveryCollectionUtils.launchDiscoveryList(home, theme.getString("id"), null);
        Activity list = next();
        JSONObject doc = docOf(theme.getString("channel"));
        assertTrue(shownTexts(list), waitFor(() -> onScreen(list, doc.optString("title"))));
    }

    private static JSONObject catalog() throws Exception {
        File file = new File(System.getProperty("user.dir"), NewsApiServer.DIR + "/catalog.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The first channel of the server's catalogue that the app's account has not booked. */
    private static JSONObject notBooked() throws Exception {
        JSONObject store = NewsApiServer.store();
        long userid = GlobalDataCache.getInstance().getActiveAccount().userid;
        String booked = "";
        JSONArray accounts = store.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getLong("userid") == userid) {
                booked = accounts.getJSONObject(i).getJSONArray("channels").toString();
            }
        }
        JSONArray channels = store.getJSONArray("channels");
        for (int i = 1; i < channels.length(); i++) {
            if (!booked.contains("\"" + channels.getJSONObject(i).getString("channel_id") + "\"")) {
                return channels.getJSONObject(i);
            }
        }
        throw new AssertionError("every channel is booked");
    }

    private static JSONObject docOf(String channel) throws Exception {
        JSONArray docs = documents();
        for (int i = 0; i < docs.length(); i++) {
            if (channel.equals(docs.getJSONObject(i).optString("channel"))) {
                return docs.getJSONObject(i);
            }
        }
        throw new AssertionError("no document in " + channel);
    }
}
