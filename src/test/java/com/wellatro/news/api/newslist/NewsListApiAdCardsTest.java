package com.wellatro.news.api.newslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.AdCardViewHolder19;
import com.wellatro.ad.ui.feed.AdCardViewHolder73;
import com.wellatro.news.data.card.Card;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void carouselAdCardRecycledForAnAdWithMoreImages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        AdCardViewHolder19 holder = new AdCardViewHolder19(parent);
        parent.addView(holder.itemView);
        int width = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY);
        for (int images = 2; images <= 3; images++) {
            AdvertisementCard card = new AdvertisementCard();
            card.setAid(images);
            card.image_urls = new String[images];
            card.multipleTitles = new String[images];
            card.multiUrls = new String[images];
            for (int i = 0; i < images; i++) {
                card.image_urls[i] = "https://img.invalid/" + images + "/" + i + ".jpg";
                card.multipleTitles[i] = "ad " + images + " picture " + i;
                card.multiUrls[i] = "https://ad.invalid/" + images + "/" + i;
            }
            holder.onBindViewHolder(card, null);
            shadowOf(Looper.getMainLooper()).idle();
            parent.measure(width, height);
            parent.layout(0, 0, 720, 1280);
        }
        assertEquals("ad 3 picture 0", holder.mTitle.getText().toString());
        assertEquals("https://ad.invalid/3/0", holder.currentClickUrl);
    }

    @Test
    public void localAdCardShowsDistanceWhereCommaIsTheDecimalSeparator() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AdCardViewHolder73 holder = new AdCardViewHolder73(new FrameLayout(host));
            AdvertisementCard card = new AdvertisementCard();
            card.setAid(73L);
            card.distance = 2.5;
            holder.onBindViewHolder(card, null);
            assertEquals("2.5km", holder.mDistance.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
