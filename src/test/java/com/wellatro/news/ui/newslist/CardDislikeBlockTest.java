package com.wellatro.news.ui.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.settings.block.BlockManagementActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A feed card disliked with its 来源 reason (the card's ✕, 屏蔽, 来源：<source>) blocks the source:
 * the server stores it and the block management screen (屏蔽管理) lists it.
 */
public class CardDislikeBlockTest extends ServerAppTest {

    @Test
    public void dislikedSourceShowsInBlockManagement() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        String source = doc.getString("source");
        View card = shownText(home.getWindow().getDecorView(), doc.getString("title"));
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        tap(card.findViewById(R.id.imgFeedback));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no dislike popup", popup);
        idle(2);
        View reasons = popup.getContentView();
        tap(shownText(reasons, "屏蔽"));
        idle(3);
        tap(shownText(reasons, "来源：" + source));
        assertTrue(waitFor(() -> blocked(source)));

        BlockManagementActivity.launch(home);
        Activity blocks = next();
        assertEquals(BlockManagementActivity.class, blocks.getClass());
        assertTrue(shownTexts(blocks), waitFor(() -> onScreen(blocks, source)));
    }

    private static boolean blocked(String source) {
        try {
            return NewsApiServer.store().getJSONObject("dislikes").toString().contains("\"" + source + "\"");
        } catch (Exception e) {
            return false;
        }
    }
}
