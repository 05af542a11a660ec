package com.wellatro.news.ui.newslist.newstructure.common.inject;

import static org.junit.Assert.assertSame;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The winter Olympic channel updates the same repository that it refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class DaggerUserComponentTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void winterOlympicUpdateUsesWinterOlympicRepository() {
        restoreInstrumentation();
        DaggerUserComponent user = (DaggerUserComponent) DaggerUserComponent.create();
        DaggerUserComponent.WinterOlympicChannelComponentImpl channel =
                (DaggerUserComponent.WinterOlympicChannelComponentImpl) user.plusWinterOlympicChannelComponent(
                        new ChannelModule(RuntimeEnvironment.getApplication(), ChannelData.newBuilder().build()));

        assertSame(channel.winterOlympicRepositoryProvider.get(),
                channel.winterOlympicUpdateUseCaseProvider.get().repository);
    }
}
