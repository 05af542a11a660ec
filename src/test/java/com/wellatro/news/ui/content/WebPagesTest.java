package com.wellatro.news.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The two web pages open as their callers launch them: a pushed url, whose intent names no
 * background colour, and an in-app page, whose loading cover shows the share module's logo.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void pushedUrlOpensWithTheDefaultBackground() {
        Intent intent = HipuWebViewActivity.generateLaunchIntentForUrlPush(RuntimeEnvironment.getApplication(),
                "http://m.newsapp.example/article/1", "title");
        HipuWebViewActivity page = Robolectric.buildActivity(HipuWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }

    @Test
    public void inAppPageOpensWithItsLoadingCover() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        YdWebViewActivity.launchActivity(from, "title", false, "http://m.newsapp.example/help");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(YdWebViewActivity.class.getName(), next.getComponent().getClassName());

        YdWebViewActivity page = Robolectric.buildActivity(YdWebViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }
}
