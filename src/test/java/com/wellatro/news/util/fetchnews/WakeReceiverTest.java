package com.wellatro.news.util.fetchnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The alarm's wake broadcast, sent as the fetch service sends it (an action, no component), reaches
 * the manifest's WakeReceiver, which starts the background fetch service, marked as an alarm wake.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeReceiverTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void alarmWakeStartsTheFetchService() {
        // the manifest's receivers are registered with Robolectric's Instrumentation, which the app replaced
        restoreInstrumentation();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent("wellatro.intent.action.GRAY_WAKE"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(NewsFetchService.class.getName(), started.getComponent().getClassName());
        assertEquals("alarm", started.getStringExtra("type"));
    }
}
