package com.wellatro.news.report.card;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A carousel card keeps, for the expose report, the items that are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardExposeReporterTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    private static Card card(String id) {
        Card card = new Card();
        card.id = id;
        card.impId = "imp1";
        card.cType = "news";
        return card;
    }

    @Test
    public void carouselKeepsTheLastAndFirstItemsWhenBothAreOnScreen() {
        RefreshData refreshData = RefreshData.emptyData("carouselFeed");
        Card gallery = card("gallery1");
        List<Card> items = Arrays.asList(card("a"), card("b"), card("c"));
        // the carousel's positions run on past the list: 5 and 6 are the third item and the first
        LinearLayoutManager onScreen = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override
            public int findFirstVisibleItemPosition() {
                return 5;
            }

            @Override
            public int findLastVisibleItemPosition() {
                return 6;
            }
        };

        CardExposeReporter.getInstance().storageCardViewInfo(refreshData, onScreen, 0, gallery, items, true);

        assertNotNull(CardExposeReporter.getInstance().getCardOnlineEntity(refreshData.uniqueId,
                CardReporter.getCardExposeCacheKey(gallery, items.get(2))));
        assertNotNull(CardExposeReporter.getInstance().getCardOnlineEntity(refreshData.uniqueId,
                CardReporter.getCardExposeCacheKey(gallery, items.get(0))));
    }
}
