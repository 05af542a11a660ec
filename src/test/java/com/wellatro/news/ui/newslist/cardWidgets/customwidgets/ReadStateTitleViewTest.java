package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wellatro.news.data.card.Card;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tap on a title with hyperlinks, beside the end of its line, opens the card like any tap on the
 * title and does not crash the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadStateTitleViewTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void tapBesideTheLinksOpensTheCard() throws Exception {
        Card card = new Card();
        Card.fromJson(card, new JSONObject("{\"title\":\"今日要闻\",\"hyperlinks\":["
                + "{\"text\":\"相关报道\",\"docid\":\"0Link1\"}]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReadStateTitleView title = new ReadStateTitleView(activity);
        title.onBindData(card);
        final boolean[] opened = {false};
        title.setOnClickListener(v -> opened[0] = true);
        activity.setContentView(title);
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        float x = title.getWidth() - 5;
        title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        title.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(opened[0]);
    }
}
