package com.wellatro.news.push.getui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.platform.app.InstrumentationRegistry;

import com.igexin.sdk.PushManager;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.util.PushHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The user's push switch, as the channel page and the article page's script turn it
 * (PushHelper.setPushNotification), turns the getui SDK's push on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class GeTuiPushTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the switch also binds the push tokens at the news server
        NewsApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        NewsApiServer.stop();
    }

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void pushSwitchTurnsTheGetuiPushOnAndOff() {
        Application app = RuntimeEnvironment.getApplication();
        PushHelper.getInstance().setPushNotification(true);
        assertTrue(PushManager.getInstance().isPushTurnedOn(app));
        PushHelper.getInstance().setPushNotification(false);
        assertFalse(PushManager.getInstance().isPushTurnedOn(app));
    }
}
