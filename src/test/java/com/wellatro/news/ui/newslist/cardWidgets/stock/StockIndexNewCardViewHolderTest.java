package com.wellatro.news.ui.newslist.cardWidgets.stock;

import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.StockCardViewActionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The stock index card reports the card that a holder shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StockIndexNewCardViewHolderTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void bindReportsTheBoundCardAsShown() {
        StockIndexNewCardViewHolder holder = new StockIndexNewCardViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        final Card[] shown = new Card[1];
        holder.actionHelper = new StockCardViewActionHelper() {
            @Override
            public void reportShowing(Card card) {
                shown[0] = card;
            }
        };
        StockIdxsCard card = new StockIdxsCard();

        holder.onBindViewHolder(card, null);

        assertSame(card, shown[0]);
    }
}
