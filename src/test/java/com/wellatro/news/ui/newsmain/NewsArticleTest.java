package com.wellatro.news.ui.newsmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.protoc.SourceType;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * An article opened from a channel lays out its content view (the web view the body is shown in),
 * which the article screen's container inflates from its stub.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void articleFromChannelShowsItsContentView() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewsActivity.launchActivity(from, "doc1", 0, SourceType.NEWS_SOURCE_CHANNEL, "", "c1", "", "", "",
                Card.PageType.News, 0, 0);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());

        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(article.findViewById(com.jalrelia.wellatro.R.id.ydcn_webview));
    }
}
