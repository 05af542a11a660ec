package com.wellatro.news.util.activitylifecycle;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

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
 * A page's stay time ends when the page stops: the time the app then spends in the background is
 * not added to it when the user comes back to the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTimeEventEmitterTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void backgroundTimeIsNotAddedToThePageLeftLast() {
        // the app registers the emitter for every page at its start
        PageTimeEventEmitter emitter = PageTimeEventEmitter.getInstance();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // the home key: the page stops and no other page resumes
        page.pause().stop();
        // a minute in the background
        emitter.currentActivityStartPoint -= 60_000;
        page.restart().start().resume();
        assertFalse(emitter.activityPageTimeMap.containsKey(emitter.getActivityTag(page.get())));
    }
}
