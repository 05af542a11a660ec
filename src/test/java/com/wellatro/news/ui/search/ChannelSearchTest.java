package com.wellatro.news.ui.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import org.json.JSONArray;
import org.junit.Test;

/** A channel's name typed into the search screen (opened from the home screen) lists the channel. */
public class ChannelSearchTest extends ServerAppTest {

    @Test
    public void searchListsTheChannelOfTheName() throws Exception {
        Activity home = startHome();
        JSONArray channels = NewsApiServer.store().getJSONArray("channels");
        String name = channels.getJSONObject(channels.length() - 1).getString("name");
        Activity search = search(home, name);
        View hints = search.findViewById(R.id.rv_keyword_hint_list);
        assertTrue(shownTexts(search), waitFor(() -> {
            TextView hint = shownText(hints, name);
            return hint != null && onScreen(hint);
        }));
    }
}
