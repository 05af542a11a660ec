package com.wellatro.news.ui.widgets.ThemeChannel;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.wellatro.news.data.Channel;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tapping the selected book button for a channel that is no longer booked leaves the button usable.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeKuaishouLandingPageToolBarTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void deleteOfUnbookedChannelDoesNotSpin() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeKuaishouLandingPageToolBar toolBar = new ThemeKuaishouLandingPageToolBar(screen);
        Channel channel = new Channel();
        channel.id = "c_gone";
        channel.fromId = "f_gone";
        channel.name = "gone";
        toolBar.mChannel = channel;
        toolBar.mChannelBook.setSelected(true);

        toolBar.deleteChannel();

        assertFalse(toolBar.mChannelBook.isInProgressing());
    }
}
