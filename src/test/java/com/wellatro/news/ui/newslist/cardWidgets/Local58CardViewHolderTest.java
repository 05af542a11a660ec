package com.wellatro.news.ui.newslist.cardWidgets;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.wellatro.news.ui.newslist.data.Local58Card;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A 58 card whose server data has fewer than four columns leaves its last slots empty; a tap on
 * an empty slot opens nothing and does not crash the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class Local58CardViewHolderTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void tapOnAnEmptySlotOpensNothing() throws Exception {
        Local58Card card = Local58Card.fromJSON(new JSONObject("{\"columns\":["
                + "{\"name\":\"租房\",\"url\":\"https://m.58.com/zufang/\"},"
                + "{\"name\":\"二手车\",\"url\":\"https://m.58.com/ershouche/\"},"
                + "{\"name\":\"招聘\",\"url\":\"https://m.58.com/job/\"}]}"));
        Local58CardViewHolder holder = new Local58CardViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        holder.onBindViewHolder(card);

        holder.itemView.findViewById(androidx.core.R.id.item3).performClick();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
