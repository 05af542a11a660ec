package com.wellatro.news.ui.newslist.newstructure.channelpage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A page opened through launch gets its push list fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNewsListPageActivityTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void launchShowsPushList() {
        restoreInstrumentation();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Channel channel = new Channel();
        channel.id = "topic1";
        channel.fromId = "topic1";
        channel.name = "专题";

        PushNewsListPageActivity.launch(host, ChannelData.newBuilder().channel(channel).build());
        Intent intent = shadowOf(host).getNextStartedActivity();
        PushNewsListPageActivity page = Robolectric.buildActivity(PushNewsListPageActivity.class, intent)
                .setup().get();

        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.channel_fragment_container));
    }
}
