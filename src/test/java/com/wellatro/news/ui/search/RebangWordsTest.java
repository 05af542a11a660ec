package com.wellatro.news.ui.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.newslist.data.ReBangCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The hot words that an empty channel recommends, as the server sends them (one of them without a
 * title), list the titled ones, each with its heat.
 */
public class RebangWordsTest extends ServerAppTest {

    @Test
    public void hotWordsShowTheirHeat() throws Exception {
        Activity home = startHome();
        RecommendWordUI words = new RecommendWordUI(home);
        home.addContentView(words, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        List<ReBangCard> cards = new ArrayList<>();
        cards.add(ReBangCard.fromJson(new JSONObject().put("title", "春运").put("hot_num", 25000)));
        cards.add(ReBangCard.fromJson(new JSONObject().put("title", "")));
        cards.add(ReBangCard.fromJson(new JSONObject().put("title", "寒潮").put("hot_num", 5000)));
        words.setData(cards, false, (v, position) -> { });
        idle(5);

        for (String text : new String[]{"春运", "2.5万", "寒潮", "5000"}) {
            TextView shown = shownText(words, text);
            assertTrue(text + " in " + shownTexts(home), shown != null && onScreen(shown));
        }
    }
}
