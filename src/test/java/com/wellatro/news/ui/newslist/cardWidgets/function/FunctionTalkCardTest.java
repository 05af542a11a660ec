package com.wellatro.news.ui.newslist.cardWidgets.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tap on a feed's talk card (action "micro_talk") opens the talk feed of the card's talk id from
 * the screen that shows the card.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionTalkCardTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void talkCardTapOpensTheTalkFeed() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionTalkViewHolder holder = new FunctionTalkViewHolder(new FrameLayout(screen));
        FunctionCard card = new FunctionCard();
        card.action = "micro_talk";
        card.talkId = 42;
        holder.onBindViewHolder(card, null);

        holder.itemView.performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TalkFeedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, ((TalkInfo) started.getSerializableExtra(TalkFeedActivity.EXTRA_TALK_INFO)).talkId);
    }
}
