package com.wellatro.news.ui.navibar;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.wellatro.news.testing.ServerAppTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The bottom tab 视频 shows the page of its group, the server's video channel, with the server's
 * video documents as cards.
 */
public class VideoTabTest extends ServerAppTest {

    @Test
    public void videoTabShowsTheVideoCards() throws Exception {
        JSONArray docs = documents();
        List<String> videos = new ArrayList<>();
        for (int i = 0; i < docs.length(); i++) {
            JSONObject doc = docs.getJSONObject(i);
            if (doc.has("video_url")) {
                videos.add(doc.getString("title"));
            }
        }
        Activity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "视频")));
        TextView tab = shownText(home.getWindow().getDecorView(), "视频");
        tap(tab);
        for (String title : videos) {
            assertTrue(title + ": " + shownTexts(home), waitFor(() -> onScreen(home, title)));
        }
    }
}
