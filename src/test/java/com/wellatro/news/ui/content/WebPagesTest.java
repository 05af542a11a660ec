package com.wellatro.news.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.web.JsInterface;
import com.wellatro.news.ui.newsmain.NewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The two web pages open as their callers launch them and load the url that they were given: a
 * pushed url, whose intent names no background colour, on the page's default background; and an
 * in-app page, whose loading cover shows the share module's logo. A link that a page hands to the
 * bridge without a doc id still opens the article page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void pushedUrlOpensWithTheDefaultBackground() {
        String url = "http://m.newsapp.example/article/1";
        Intent intent = HipuWebViewActivity.generateLaunchIntentForUrlPush(RuntimeEnvironment.getApplication(),
                url, "title");
        HipuWebViewActivity page = Robolectric.buildActivity(HipuWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        // the page appends the reader's font size to the url that it loads
        Uri loaded = Uri.parse(shadowOf(page.mWebFragment.getWebView()).getLastLoadedUrl());
        assertEquals(url, loaded.buildUpon().clearQuery().build().toString());
        View root = page.findViewById(R.id.root_view);
        assertEquals(page.getResources().getColor(R.color.color_7f0606b7),
                ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void inAppPageOpensWithItsLoadingCover() {
        String url = "http://m.newsapp.example/help";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        YdWebViewActivity.launchActivity(from, "title", false, url);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(YdWebViewActivity.class.getName(), next.getComponent().getClassName());

        YdWebViewActivity page = Robolectric.buildActivity(YdWebViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        YdWebViewFragment web = (YdWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragmentWeb);
        assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());
        // the cover lies over the page in the fragment's view, with the logo drawn on it
        assertSame(web.getView(), rootOf(web.mask, web.getView()));
        assertNotNull(web.mask.mDrawable.mIcon);
    }

    @Test
    public void pageLinkWithoutDocIdOpensTheArticlePage() {
        // a local page may call the bridge
        Intent intent = HipuWebViewActivity.generateLaunchIntentForUrlPush(RuntimeEnvironment.getApplication(),
                "file:///android_asset/article.html", "title");
        HipuWebViewActivity page = Robolectric.buildActivity(HipuWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        JsInterface bridge = (JsInterface) shadowOf(page.mWebFragment.getWebView()).getJavascriptInterface("android");
        bridge.doc("http://m.newsapp.example/doc?impid=1");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
    }

    private static View rootOf(View view, View top) {
        View v = view;
        while (v != null && v != top && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }
}
