package com.wellatro.news.ui.newslist.cardWidgets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.ui.newslist.data.InterestGraphCard;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A recycled interest graph holder bound to a card without channels shows no channel row, not the
 * row of the card it showed before.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestGraphViewHolderTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void cardWithoutChannelsHidesTheLastCardsChannels() throws Exception {
        InterestGraphCard withChannels = InterestGraphCard.fromJson(new JSONObject("{\"banner\":{\"name\":\"科技\"},"
                + "\"columns\":[{\"template\":\"channel\",\"name\":\"数码\",\"from_id\":\"c1\"}]}"), false);
        InterestGraphCard withoutChannels = InterestGraphCard.fromJson(new JSONObject("{\"banner\":{\"name\":\"体育\"}}"), false);
        InterestGraphViewHolder holder = new InterestGraphViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        holder.onBindViewHolder(withChannels);

        holder.onBindViewHolder(withoutChannels);

        assertEquals(View.GONE, holder.mlistNaviTabCardView.getVisibility());
    }
}
