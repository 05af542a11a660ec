package com.wellatro.news.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import java.util.Iterator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The search button pressed with nothing typed on a search screen whose placeholder is the default
 * one (opened from the channel list's search bar, which passes no hot word; the home bar passes
 * the server's hot word, and an empty search searches it).
 */
public class EmptySearchTest extends ServerAppTest {

    @Test
    public void emptySearchGivesTheTipAndSendsNoSearch() throws Exception {
        Activity home = startHome();
        home.startActivity(new Intent(home, CategoryChannelListActivity.class));
        Activity list = next();
        View bar = list.findViewById(R.id.channel_search_bar);
        assertTrue(shownTexts(list), waitFor(() -> onScreen(bar)));
        tap(bar);
        Activity search = next();
        // the default placeholder, as the home bar shows it before the hot words come
        String placeholder = ((TextView) search.findViewById(R.id.et_search_keyword)).getHint().toString();
        assertEquals(search.getString(R.string.string_7f1206e9), placeholder);
        View button = search.findViewById(R.id.tv_search);
        assertTrue(shownTexts(search), onScreen(button));
        tap(button);
        idle(5);

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no tip", toast);
        TextView tip = toast.getView().findViewById(R.id.toastTxt);
        assertEquals(search.getString(R.string.search_word_no_empty), tip.getText().toString());
        // no result screen started, and no news list for the placeholder word reached the server
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        for (Iterator<String> keys = NewsApiServer.store().getJSONObject("served").keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertFalse("a search reached the server: " + key, key.endsWith("/" + placeholder));
        }
    }
}
