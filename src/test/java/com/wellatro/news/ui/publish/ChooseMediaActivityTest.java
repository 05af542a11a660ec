package com.wellatro.news.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.wellatro.news.ugcvideo.mediainfo.VideoInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A chosen 15 s video reaches the publish screen with its duration still 15000 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseMediaActivityTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void chosenVideoKeepsDurationInMilliseconds() {
        restoreInstrumentation();
        ChooseMediaActivity activity = Robolectric.buildActivity(ChooseMediaActivity.class).get();
        VideoInfo video = new VideoInfo("/sdcard/clip.mp4", "clip.mp4", 1024, 1280, 720, 15000L);

        ReflectionHelpers.callInstanceMethod(activity, "chooseFinish", ClassParameter.from(VideoInfo.class, video));

        Intent started = shadowOf(activity).getNextStartedActivity();
        long duration = JsonParser.parseString(started.getStringExtra("video_data"))
                .getAsJsonObject().get("duration").getAsLong();
        assertEquals(15000L, duration);
    }
}
