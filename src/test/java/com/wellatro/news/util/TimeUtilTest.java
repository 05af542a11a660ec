package com.wellatro.news.util;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Match-card times as the card templates show them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void matchTimeInIsoFormShowsNoTimeInsteadOfThrowing() {
        assertEquals("", TimeUtil.convertMatchCardTime("2024-05-01T19:30:00", false));
    }
}
