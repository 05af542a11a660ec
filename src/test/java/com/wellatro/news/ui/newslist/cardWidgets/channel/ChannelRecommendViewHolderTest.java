package com.wellatro.news.ui.newslist.cardWidgets.channel;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.ChannelRecommendBottomPanel;
import com.wellatro.news.ui.newslist.data.ChannelRecommendCard;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A recycled channel recommend holder bound to a card without a title shows that card in its
 * bottom panel, not the previous one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRecommendViewHolderTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void untitledCardRebindsTheBottomPanel() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelRecommendViewHolder holder = new ChannelRecommendViewHolder(new FrameLayout(screen));
        holder.onBindViewHolder(card("Sports"), null);

        ChannelRecommendCard untitled = card("");
        holder.onBindViewHolder(untitled, null);

        assertSame(untitled, ((ChannelRecommendBottomPanel) holder.bottomPanelView).mCard);
    }

    private static ChannelRecommendCard card(String title) {
        ChannelRecommendCard card = new ChannelRecommendCard();
        card.title = title;
        card.channel = new Channel();
        card.channel.name = "channel " + title;
        return card;
    }
}
