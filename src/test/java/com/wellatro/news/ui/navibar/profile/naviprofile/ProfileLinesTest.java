package com.wellatro.news.ui.navibar.profile.naviprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.settings.history.HistoryActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The profile tab (我) shows the lines that the server sends at the app's start (the start-up
 * log call's "my_page_entry", from the replacement's settings.json), and a line opens its screen.
 */
public class ProfileLinesTest extends ServerAppTest {

    @Test
    public void profileTabShowsTheServersLinesAndOneOpensItsScreen() throws Exception {
        NavibarHomeActivity home = startHome();
        View window = home.getWindow().getDecorView();
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, "我")));
        tap(shownText(window, "我"));

        File file = new File(System.getProperty("user.dir"), NewsApiServer.DIR + "/settings.json");
        JSONArray lines = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getJSONArray("my_page_entry");
        for (int i = 0; i < lines.length(); i++) {
            String name = lines.getJSONObject(i).getString("name");
            assertTrue(name + " in " + shownTexts(home), waitFor(() -> onScreen(home, name)));
        }

        tap(shownText(window, "阅读历史"));
        Activity opened = next();
        assertEquals(HistoryActivity.class, opened.getClass());
    }
}
