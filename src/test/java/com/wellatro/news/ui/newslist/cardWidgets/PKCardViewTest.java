package com.wellatro.news.ui.newslist.cardWidgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.newslist.data.PKCard;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A yes vote on a PK card view counts once: 10 yes and 4 no become 11 yes and a saved total of 15.
 */
@RunWith(RobolectricTestRunner.class)
public class PKCardViewTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void yesVoteCountsOnce() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PKCardView view = new PKCardView(screen);
        PKCard card = new PKCard();
        card.id = "pk_view";
        card.yesCount = 10;
        card.noCount = 4;
        view.setItemData(0, card);

        view.tvYesBtn.performClick();

        assertEquals(11, card.yesCount);
        assertEquals(15, HipuDBUtil.readYesNoQuestionVote("pk_view"));
    }
}
