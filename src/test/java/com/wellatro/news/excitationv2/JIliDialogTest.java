package com.wellatro.news.excitationv2;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The home screen's reward dialog does not show over a screen that is finishing. */
@RunWith(RobolectricTestRunner.class)
public class JIliDialogTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void finishingHostShowsNoDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JIliDialog dialog = new JIliDialog.JIliDialogBuilder()
                .setDialogButtonClickListener(d -> d.dismiss()).createDialog(host);
        host.finish();
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
