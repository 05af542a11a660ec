package com.wellatro.news.ui.navibar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A channel found through search and added on its result page (the channel card's add button)
 * is booked on the server and stands among the home screen's channel tabs.
 */
public class ChannelAddTest extends ServerAppTest {

    @Test
    public void addedChannelStandsAmongTheHomeTabs() throws Exception {
        Activity home = startHome();
        JSONArray channels = NewsApiServer.store().getJSONArray("channels");
        JSONObject channel = channels.getJSONObject(channels.length() - 1); // not among a new user's tabs
        String name = channel.getString("name");
        String channelId = channel.getString("channel_id");
        assertTrue(waitFor(() -> onScreen(home, "推荐")));
        assertFalse(onScreen(home, name));

        Activity search = search(home, name);
        View hints = search.findViewById(R.id.rv_keyword_hint_list);
        assertTrue(shownTexts(search), waitFor(() -> shownText(hints, name) != null && onScreen(shownText(hints, name))));
        tap(shownText(hints, name));
        Activity result = next();
        View add = result.findViewById(R.id.channel_book);
        assertTrue(shownTexts(result), waitFor(() -> add != null && onScreen(add)));
        tap(add);
        assertTrue(waitFor(() -> booked(channelId)));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, name)));
    }

    /** Whether the server has the channel among the channels of the app's account. */
    private static boolean booked(String channelId) {
        try {
            long userid = GlobalDataCache.getInstance().getActiveAccount().userid;
            JSONArray accounts = NewsApiServer.store().getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (account.getLong("userid") == userid) {
                    return account.getJSONArray("channels").toString().contains("\"" + channelId + "\"");
                }
            }
        } catch (Exception e) {
            // not yet
        }
        return false;
    }
}
