package com.jalrelia.wellatro.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
 * A link shared from another app (the manifest's ACTION_SEND target) is handed to
 * ReceiveShareService, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveShareActivityTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void sharedLinkGoesToTheServiceAndTheScreenCloses() {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Worth a read https://example.com/news/1");
        ActivityController<ReceiveShareActivity> controller =
                Robolectric.buildActivity(ReceiveShareActivity.class, share).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(ReceiveShareService.class.getName(), started.getComponent().getClassName());
        Intent origin = started.getParcelableExtra("originIntent");
        assertEquals("Worth a read https://example.com/news/1", origin.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(controller.get().isFinishing());
    }
}
