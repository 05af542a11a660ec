package com.wellatro.news.view.controller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.ad.AdEventListener;
import com.wellatro.video.model.IVideoData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ad picture's countdown reports the view once, when it has been on screen for a second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoImageAdControllerViewTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void viewIsReportedOnceAfterTwoSecondsOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoImageAdControllerView view = new VideoImageAdControllerView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 200));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);
        int[] reports = {0};
        view.setAdEventListener(new AdEventListener() {
            @Override public void reportView() { reports[0]++; }
            @Override public void onClick(Context context, IVideoData iData) { }
            @Override public void onDown(MotionEvent e) { }
            @Override public void onUp(MotionEvent e) { }
            @Override public void onShow(View v) { }
        });

        VideoImageAdControllerView.Counter counter = new VideoImageAdControllerView.Counter(view, 5000, 100, 0);
        for (long left = 4900; left >= 2900; left -= 100) {
            counter.onTick(left);
        }
        assertEquals(1, reports[0]);
    }
}
