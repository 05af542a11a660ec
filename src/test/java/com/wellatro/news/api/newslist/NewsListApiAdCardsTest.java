package com.wellatro.news.api.newslist;

import static org.junit.Assert.assertEquals;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A news list from the server keeps its advertisement cards: the parser finds their factory beside
 * the core card factories, and the feed's own price rule drops the ad that has none.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListApiAdCardsTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void feedHoldsTheAdCardsWithAPrice() throws Exception {
        StringBuilder result = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            result.append("{\"ctype\":\"news\",\"docid\":\"n").append(i).append("\",\"title\":\"news ").append(i)
                    .append("\"},{\"ctype\":\"advertisement\",\"aid\":").append(i).append(",\"title\":\"ad ").append(i)
                    .append("\",\"template\":2,\"extraField\":{\"rank_price\":\"").append(i * 10).append("\"}},");
        }
        // priced nowhere: the feed shows it not
        result.append("{\"ctype\":\"advertisement\",\"aid\":4,\"title\":\"ad 4\",\"template\":2,\"extraField\":{}}");
        String answer = "{\"status\":\"success\",\"code\":0,\"result\":[" + result + "]}";

        NewsListApi api = new NewsListApi(null);
        api.readStream(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)));

        List<String> titles = new ArrayList<>();
        int ads = 0;
        for (Card card : api.getResultList()) {
            titles.add(card.title);
            if (card instanceof AdvertisementCard) {
                ads++;
            }
        }
        assertEquals("[news 1, ad 1, news 2, ad 2, news 3, ad 3]", titles.toString());
        assertEquals(3, ads);
    }
}
