package com.wellatro.news.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalrelia.wellatro.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The stress-test screen: a run of any spinner entry ends and gives the button back. */
@RunWith(RobolectricTestRunner.class)
public class TestLargeScaleActivityTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void secondEntryRunEnds() throws Exception {
        TestLargeScaleActivity screen = Robolectric.buildActivity(TestLargeScaleActivity.class).setup().get();
        screen.dropdownTestCases.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.test_control_btn).performClick();
        screen.asyncTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start", screen.ctrlBtn.getText().toString());
    }
}
