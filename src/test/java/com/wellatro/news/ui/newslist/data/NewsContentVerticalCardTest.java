package com.wellatro.news.ui.newslist.data;

import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A car card with display info and a model builds its introduction from the first model.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsContentVerticalCardTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void introductionOfACardWithDisplayInfoNamesTheModel() throws Exception {
        NewsContentVerticalCard card = NewsContentVerticalCard.parse(new JSONObject("{\"cardDisplayInfo\":{},"
                + "\"models\":[{\"name\":\"S 1.5T\",\"trans\":\"AT\",\"guide_price\":\"10\",\"price\":\"9\"}]}"));

        assertTrue(card.getIntroductionHTML().startsWith("<div>S 1.5T<br/>AT"));
    }
}
