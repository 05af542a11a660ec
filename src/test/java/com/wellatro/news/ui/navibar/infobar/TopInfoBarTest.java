package com.wellatro.news.ui.navibar.infobar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TopInfoBarTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void firstInitWithADescriptionNeedingNoBarHidesIt() {
        TopInfoBar bar = new TopInfoBar(RuntimeEnvironment.getApplication());
        bar.init(TopInfoBar.DEFAULT_TOPINFOBARDESCRIPTION);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
