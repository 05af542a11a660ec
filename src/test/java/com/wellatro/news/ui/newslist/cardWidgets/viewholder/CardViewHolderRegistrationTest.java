package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.wellatro.news.ui.newslist.cardWidgets.PhoneOfferViewHolder;
import com.wellatro.news.ui.newslist.data.PhoneOfferCard;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelSmallViewHolder;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A card whose factory is registered in the CoreCard list gets its own holder from the list's
 * single entry point, not the empty DummyViewHolder that unknown cards get.
 */
@RunWith(RobolectricTestRunner.class)
public class CardViewHolderRegistrationTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void registeredCardGetsItsOwnHolder() {
        AllCardViewHolderGenerateHelper helper = AllCardViewHolderGenerateHelper.getInstance();
        int viewType = helper.getItemType(new PhoneOfferCard());
        assertTrue(viewType >= 0);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolderWithExtraData holder = helper.createViewHolder(parent, viewType);
        assertEquals(PhoneOfferViewHolder.class, holder.getClass());
    }

    @Test
    public void smallImageThemeNewsGetsTheSmallHolder() {
        AllCardViewHolderGenerateHelper helper = AllCardViewHolderGenerateHelper.getInstance();
        ThemeChannelNews card = new ThemeChannelNews();
        card.displayType = 97;
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolderWithExtraData holder = helper.createViewHolder(parent, helper.getItemType(card));
        assertEquals(ThemeChannelSmallViewHolder.class, holder.getClass());
    }
}
