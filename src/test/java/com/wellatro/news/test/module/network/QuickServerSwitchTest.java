package com.wellatro.news.test.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.api.misc.OpenAppLogApi;
import com.wellatro.news.test.MainTestActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The test screen's "快速切换服务器" entry moves the server that the app's next request is sent to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickServerSwitchTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void switchMovesTheNextRequestsServer() {
        // the settings screen opens the test screen so
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTestActivity.class);
        MainTestActivity screen = Robolectric.buildActivity(MainTestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        View networkTab = find(root, "网络");
        assertNotNull(networkTab);
        networkTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a1.api.example", nextRequestHost());

        View a3 = root.findViewById(com.jalrelia.wellatro.R.id.id_7f0a0019);
        assertNotNull(a3);
        a3.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("a3.api.example", nextRequestHost());

        // switched off, the requests go back to the default server
        a3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a1.api.example", nextRequestHost());
    }

    private static String nextRequestHost() {
        return Uri.parse(new OpenAppLogApi(null).getAPIRequest().getFullUrl()).getHost();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
