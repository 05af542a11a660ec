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
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app starts as the manifest says: WellatroApplication, the launcher screen with its privacy
 * dialog, accepted through the dialog's own button, then the home screen; on this first start it
 * makes its guest account through the news server (its replacement, stubs/newsapi).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // nothing is stored: the app's GlobalConfig keeps the preferences of the test that first read
        // it (the privacy consent among them), not this test's fresh ones
        GlobalConfig.instance = null;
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launcherAcceptsPrivacyAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WellatroApplication);
        // nothing is stored; an account that an earlier test left in memory is dropped
        GlobalDataCache.getInstance().setActiveAccount(null);
        // the app starts no guest login while its one CreateGuestPresenter waits for another; one that
        // an earlier test began may wait for good, its answer dropped with that test's main looper
        CreateGuestPresenter presenter = CreateGuestPresenter.getInstance();
        ((CompositeDisposable) ReflectionHelpers.getField(ReflectionHelpers.getField(presenter,
                "createGuestAccountUseCase"), "mDisposables")).clear();
        ReflectionHelpers.setField(presenter, "isLogin", false);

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
        // the guest account that the app stored is one that the server made for it (a login given up
        // above may have reached the server too)
        HipuAccount stored = HipuAccount.readAccount();
        JSONArray made = NewsApiServer.store().getJSONArray("accounts");
        JSONObject guest = null;
        for (int i = 0; i < made.length(); i++) {
            if (made.getJSONObject(i).getLong("userid") == stored.userid) {
                guest = made.getJSONObject(i);
            }
        }
        assertNotNull(guest);
        assertEquals(guest.getString("username"), stored.username);
        assertEquals(guest.getString("utk"), stored.utk);

        NavibarHomeActivity home = Robolectric.buildActivity(NavibarHomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        // the home screen lays out in its 360x640 dp window (720x1280 px): the channel tabs, the feed
        // list of the channel shown and the bottom bar lie inside it, each with a size
        android.view.View pager = home.findViewById(com.jalrelia.wellatro.R.id.navi_pager);
        android.view.View feed = null;
        for (int i = 0; i < 100 && feed == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            feed = shownList(pager);
        }
        assertInWindow(home.findViewById(com.jalrelia.wellatro.R.id.navi_tabs));
        assertInWindow(feed);
        assertInWindow(home.findViewById(com.jalrelia.wellatro.R.id.bottom_bar_v3));
    }

    /** The list in the pager's page that lies on screen, or null. */
    private static android.view.View shownList(android.view.View view) {
        if (view == null || view.getVisibility() == android.view.View.GONE
                || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View list = shownList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void assertInWindow(android.view.View view) {
        assertNotNull(view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String where = view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        assertTrue(where, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where, at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 720 && at[1] + view.getHeight() <= 1280);
    }
}
