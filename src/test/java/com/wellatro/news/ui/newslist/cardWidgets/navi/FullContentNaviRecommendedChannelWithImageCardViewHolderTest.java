package com.wellatro.news.ui.newslist.cardWidgets.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A reused holder bound to a card without a header image shows that card's channels, not the
 * previous card's.
 */
@RunWith(RobolectricTestRunner.class)
public class FullContentNaviRecommendedChannelWithImageCardViewHolderTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    private static FullContentNaviCard card(String channelId, CardDisplayInfo displayInfo) {
        FullContentNaviCard card = new FullContentNaviCard();
        card.mDisplayInfo = displayInfo;
        FullContentNaviItem item = new FullContentNaviItem();
        item.channelId = channelId;
        card.contentList = new ArrayList<>();
        card.contentList.add(item);
        return card;
    }

    @Test
    public void cardWithoutHeaderImageShowsItsOwnChannels() {
        FullContentNaviRecommendedChannelWithImageCardViewHolder holder =
                new FullContentNaviRecommendedChannelWithImageCardViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        CardDisplayInfo withImage = new CardDisplayInfo();
        withImage.headerBgImage = "https://img.example/header.png";
        holder.onBindViewHolder(card("c1", withImage), null);

        holder.onBindViewHolder(card("c2", null), null);

        assertEquals("c2", holder.mAdapter.mItemList.get(0).channelId);
        assertNull(holder.mBgImageView.getDrawable());
    }
}
