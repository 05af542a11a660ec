package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.ContentCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A timeline card shows its source suffix once, also after the night mode changes.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaiXunCardViewTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void nightModeChangeKeepsOneSourceSuffix() {
        KuaiXunCardView view = new KuaiXunCardView(RuntimeEnvironment.getApplication());
        ContentCard card = new ContentCard();
        card.date = "2024-05-01 08:30:00";
        card.summary = "summary";
        view.setItemData(new ListViewItemData(null, card), false, 0, 0);

        view.onNightModeChanged(false);

        assertEquals("summary来源快讯", view.tvSummary.getText().toString());
    }
}
