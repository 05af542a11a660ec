package com.wellatro.news.ui.comment;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The comment writer opened for a result only (a page asks for a text, no card is given) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommentFragmentTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void writerForAResultOpensWithoutACard() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddCommentFragment writer = AddCommentFragment.newInstance(false, "说点什么", s -> { });
        writer.show(screen.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        assertTrue(writer.requireDialog().isShowing());
    }
}
