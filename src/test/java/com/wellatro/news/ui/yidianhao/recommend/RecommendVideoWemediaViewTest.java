package com.wellatro.news.ui.yidianhao.recommend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * An adapter of the strip leaves the event bus when a new bind replaces it or the strip is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendVideoWemediaViewTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void replacedAndRemovedAdaptersLeaveTheBus() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendVideoWemediaView strip = new RecommendVideoWemediaView(screen, R.layout.recommend_video_wemedia_layout);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(strip);
        Channel channel = new Channel();
        channel.fromId = "m1";

        strip.bindData(Collections.singletonList(channel), null, "d1", 17);
        RecyclerView.Adapter<?> first = strip.recycleView.getAdapter();
        strip.bindData(Collections.singletonList(channel), null, "d2", 17);
        RecyclerView.Adapter<?> second = strip.recycleView.getAdapter();
        assertFalse(EventBus.getDefault().isRegistered(first));
        assertTrue(EventBus.getDefault().isRegistered(second));

        ((ViewGroup) strip.getParent()).removeView(strip);
        assertFalse(EventBus.getDefault().isRegistered(second));
    }
}
