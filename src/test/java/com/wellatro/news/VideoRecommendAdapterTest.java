package com.wellatro.news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.wellatro.news.model.VideoData;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.NullableVideoPresenter;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A related-video row that showed a titled video with a duration shows neither once it is bound
 * to a video that has no title and no duration.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecommendAdapterTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void reboundRowKeepsNoTitleOrDurationOfTheEarlierVideo() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecommendAdapter adapter = new VideoRecommendAdapter(screen);
        adapter.setVideoPresenter(NullableVideoPresenter.getInstance());
        VideoData first = new VideoData();
        first.setVideoTitle("first");
        first.setDuration(125);
        VideoData second = new VideoData();
        adapter.updateData(Arrays.<IVideoData>asList(first, second), first);

        VideoRecommendAdapter.VideoRecommendHolder holder = (VideoRecommendAdapter.VideoRecommendHolder)
                adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("02:05", holder.mVideoDuration.getText().toString());
        adapter.onBindViewHolder(holder, 1);

        assertEquals("", holder.mVideoTitle.getText().toString());
        assertEquals("", holder.mVideoDuration.getText().toString());
    }
}
