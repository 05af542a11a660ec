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
 * video documents as video cards (each with its title and its duration label).
 */
public class VideoTabTest extends ServerAppTest {

    @Test
    public void videoTabShowsTheVideoCards() throws Exception {
        JSONArray docs = documents();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < docs.length(); i++) {
            JSONObject doc = docs.getJSONObject(i);
            if (doc.has("video_url")) {
                int d = doc.getInt("duration");
                texts.add(doc.getString("title"));
                texts.add(String.format("%02d:%02d", d / 60, d % 60));
            }
        }
        Activity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "视频")));
        TextView tab = shownText(home.getWindow().getDecorView(), "视频");
        tap(tab);
        for (String text : texts) {
            assertTrue(text + ": " + shownTexts(home), waitFor(() -> onScreen(home, text)));
        }
    }
}
