package com.wellatro.news.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * Links opened one after another each start their own targets: a link that ends without the
 * router launching anything (here "return") leaves nothing for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterActivityTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void twoLinksInARowStartEachTargetOnce() throws Exception {
        HipuAccount account = new HipuAccount();
        account.userid = 1001L;
        account.username = "HG_guest_1001";
        account.saveAccount();
        GlobalDataCache.getInstance().setActiveAccount(null);

        List<String> first = open(Uri.parse("wellatro://open?return=1"));
        assertEquals("[" + NavibarHomeActivity.class.getName() + "]", first.toString());

        String deepData = "{\"deep_message\":{\"action_method\":\"OPEN_URL\",\"url\":\"https://page.example/a\"}}";
        List<String> second = open(new Uri.Builder().scheme("wellatro").authority("open")
                .appendQueryParameter("deep_data", deepData).build());
        assertEquals("[" + HipuWebViewActivity.class.getName() + ", " + NavibarHomeActivity.class.getName() + "]",
                second.toString());
    }

    /** Opens the link as the browser does and answers the screens that it started, by name. */
    private static List<String> open(Uri link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        Robolectric.buildActivity(DeepLinkRouterActivity.class, intent).setup();
        // the router routes on the next loop pass and starts its targets a second later
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        List<String> started = new ArrayList<>();
        for (Intent next = shadowApp.getNextStartedActivity(); next != null; next = shadowApp.getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        Collections.sort(started);
        return started;
    }
}
