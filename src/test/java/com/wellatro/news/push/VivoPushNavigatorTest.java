package com.wellatro.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A vivo push opened with no payload: the navigator falls back to the home screen's feed.
 */
public class VivoPushNavigatorTest extends ServerAppTest {

    @Test
    public void pushWithoutPayloadOpensTheHomeScreen() throws Exception {
        startHome();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home screen started on its own
        }

        VivoPushNavigator navigator = Robolectric.buildActivity(VivoPushNavigator.class,
                new Intent(app, VivoPushNavigator.class)).setup().get();
        idle(2);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the navigator started no screen", started);
        assertEquals(NavibarHomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(navigator.isFinishing());
    }
}
