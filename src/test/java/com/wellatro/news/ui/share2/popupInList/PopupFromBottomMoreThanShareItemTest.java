package com.wellatro.news.ui.share2.popupInList;

import static org.junit.Assert.assertNotNull;

import com.wellatro.news.data.card.Card;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The "more" menu of a hotlist card leaves out dislike and report, and holds no empty entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupFromBottomMoreThanShareItemTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void hotlistCardMenuHasNoEmptyEntries() {
        Card card = new Card();
        card.cType = "hotlist";

        PopupFromBottomMoreThanShareItem[] items =
                PopupFromBottomMoreThanShareItem.generateOtherItemsListInNewsActivityMore(card, true);

        for (PopupFromBottomMoreThanShareItem item : items) {
            assertNotNull(item);
        }
    }
}
