package com.wellatro.news.ui.content;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.ServerAppTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

/**
 * An article opened from the home feed: under it, the related news that the server sends for it
 * (the other documents of its channel) show as rows with their titles once the reader scrolls down.
 */
public class RelatedNewsTest extends ServerAppTest {

    @Test
    public void relatedRowsShowTheirTitlesUnderTheArticle() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        tap(shownText(home.getWindow().getDecorView(), doc.getString("title")));
        Activity article = next();
        Set<String> related = new TreeSet<>();
        JSONArray docs = documents();
        for (int i = 0; i < docs.length(); i++) {
            JSONObject other = docs.getJSONObject(i);
            if (!other.getString("docid").equals(doc.getString("docid"))
                    && other.optString("channel").equals(doc.optString("channel"))) {
                related.add(other.getString("title"));
            }
        }
        // the page and the list under it scroll together: the reader's finger goes up over them
        View content = (View) article.findViewById(R.id.listView_comment).getParent();
        Set<String> seen = new TreeSet<>();
        for (int i = 0; i < 8 && seen.size() < related.size(); i++) {
            idle(2);
            for (String title : related) {
                TextView row = shownText(content, title);
                if (row != null && onScreen(row) && row.getGlobalVisibleRect(new Rect())) {
                    seen.add(title);
                }
            }
            drag(content, -250);
        }
        assertEquals(shownTexts(article), related, seen);
    }
}
