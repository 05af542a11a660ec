package com.wellatro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app starts as the manifest says: WellatroApplication, the launcher screen with its privacy
 * dialog, accepted through the dialog's own button, then the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void launcherAcceptsPrivacyAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WellatroApplication);
        // no server here, so no guest account can be made: the user's guest account stands already
        HipuAccount account = new HipuAccount();
        account.userid = 1001L;
        account.username = "HG_guest_1001";
        account.saveAccount();
        GlobalDataCache.getInstance().setActiveAccount(null);

        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = guide.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.TAG);
        if (dialog != null) {
            dialog.requireView().findViewById(com.jalrelia.wellatro.R.id.txv_right_btn).performClick();
        }

        ShadowApplication shadowApp = shadowOf(app);
        // the launch retry (every 200 ms until consent is stored) and the app's threads post back here
        for (int i = 0; i < 100 && shadowApp.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        Intent next = shadowApp.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NavibarHomeActivity.class.getName(), next.getComponent().getClassName());

        NavibarHomeActivity home = Robolectric.buildActivity(NavibarHomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
    }
}
