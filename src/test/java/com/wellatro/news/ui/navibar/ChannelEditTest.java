package com.wellatro.news.ui.navibar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A channel removed in the channel editor (opened from the home screen's expand button, its edit
 * mode, the channel's delete button, then back) leaves the home screen's channel tabs and the
 * account's channels on the server; 推荐 is fixed and offers no delete button.
 */
public class ChannelEditTest extends ServerAppTest {

    @Test
    public void removedChannelLeavesTheTabsAndTheServer() throws Exception {
        Activity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "推荐")));
        JSONArray mine = account().getJSONArray("channels");
        String channelId = mine.getString(mine.length() - 1);
        String name = null;
        JSONArray catalogue = NewsApiServer.store().getJSONArray("channels");
        for (int i = 0; i < catalogue.length(); i++) {
            if (catalogue.getJSONObject(i).getString("channel_id").equals(channelId)) {
                name = catalogue.getJSONObject(i).getString("name");
            }
        }
        String removed = name;
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, removed)));

        View expand = home.findViewById(R.id.channel_expand_btn);
        assertTrue(waitFor(() -> onScreen(expand)));
        tap(expand);
        Activity editor = next();
        View sort = editor.findViewById(R.id.sort_tv);
        assertTrue(shownTexts(editor), waitFor(() -> onScreen(sort)));
        tap(sort); // edit mode: each removable channel shows its delete button
        View item = itemOf(editor.findViewById(R.id.grid_view), removed);
        View delete = item.findViewById(R.id.delete_button);
        assertTrue(shownTexts(editor), waitFor(() -> onScreen(delete)));
        // 推荐 stays: it offers no delete button
        assertFalse(onScreen(itemOf(editor.findViewById(R.id.grid_view), "推荐").findViewById(R.id.delete_button)));
        tap(delete);
        assertTrue(shownTexts(editor), waitFor(() -> shownText(editor.findViewById(R.id.grid_view), removed) == null));
        editor.onBackPressed();

        assertTrue(waitFor(() -> editor.isFinishing()));
        assertTrue(waitFor(() -> !booked(channelId)));
        assertTrue(shownTexts(home), waitFor(() -> !onScreen(home, removed)));
        assertTrue(onScreen(home, "推荐"));
        assertFalse(account().getJSONArray("channels").toString().contains("\"" + channelId + "\""));
    }

    /** The editor grid's item that shows the channel's name. */
    private static View itemOf(View grid, String name) {
        View text = shownText(grid, name);
        while (text.getParent() != grid) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** The server's account of the app's user. */
    private static JSONObject account() throws Exception {
        long userid = GlobalDataCache.getInstance().getActiveAccount().userid;
        JSONArray accounts = NewsApiServer.store().getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getLong("userid") == userid) {
                return accounts.getJSONObject(i);
            }
        }
        throw new AssertionError("no account " + userid);
    }

    private static boolean booked(String channelId) {
        try {
            return account().getJSONArray("channels").toString().contains("\"" + channelId + "\"");
        } catch (Exception e) {
            return true; // not yet
        }
    }
}
