package com.wellatro.news.ui.newslist.newstructure.channelpage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaFmActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The FM page follows the player while it is open and leaves it when closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FmChannelPageActivityTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void closedPageLeavesThePlayer() throws InterruptedException {
        restoreInstrumentation();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Channel channel = new Channel();
        channel.id = "fm1";
        channel.fromId = "fm1";
        channel.name = "电台";

        ChannelRouter.launchFmChannelPageActivity(host, channel, "", "");
        ActivityController<XimaFmActivity> page = Robolectric.buildActivity(XimaFmActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        Object listener = ReflectionHelpers.getField(page.get(), "iXmPlayerStatusListener");
        for (int i = 0; i < 100 && !XimaPlayerHelper.listeners.contains(listener); i++) {
            Thread.sleep(50);
        }
        assertTrue(XimaPlayerHelper.listeners.contains(listener));
        page.pause().stop().destroy();

        assertFalse(XimaPlayerHelper.listeners.contains(listener));
    }
}
