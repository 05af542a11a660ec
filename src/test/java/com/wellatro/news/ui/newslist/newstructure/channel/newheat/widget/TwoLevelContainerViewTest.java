package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A forced close sent while the second floor is already closed does not turn the next full pull
 * into a close: pulling 400 px down still opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoLevelContainerViewTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void pullAfterIdleForcedCloseOpens() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TwoLevelContainerView container = new TwoLevelContainerView(screen);
        View content = new View(screen);
        container.addView(new View(screen));
        container.addView(content);
        container.onFinishInflate();
        container.bindDragToggle(new TwoLevelContainerView.PullDownToggle() {
            @Override
            public boolean canPullDown() {
                return true;
            }

            @Override
            public void updatePullDownToggle(boolean pullRunning) {
            }
        });
        boolean[] opened = {false};
        container.addOnDragListener(new TwoLevelContainerView.DragListener() {
            @Override
            public void onMoving(float transX, float transY, int percent, boolean isDown) {
            }

            @Override
            public void dragStateChange(boolean isOpen) {
                opened[0] = isOpen;
            }
        });

        container.closeTwoLevel(true);
        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 0, 400, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 0, 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(opened[0]);
        assertEquals(ScreenUtil.Companion.getScreenHeight(), content.getTranslationY(), 0.5f);
    }
}
