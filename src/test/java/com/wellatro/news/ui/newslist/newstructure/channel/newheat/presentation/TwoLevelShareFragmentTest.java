package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The hot list's poster: closed by the user at once, before it has drawn itself into its share file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TwoLevelShareFragmentTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void posterClosedAtOnceIsGoneWithoutDrawing() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the hot list as the share button captured it
        File capture = new File(host.getCacheDir(), "two_level.png");
        try (FileOutputStream out = new FileOutputStream(capture)) {
            Bitmap.createBitmap(720, 1280, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TwoLevelShareFragment.TwoLevelPosterFragment poster =
                TwoLevelShareFragment.TwoLevelPosterFragment.Companion.newInstance(capture.getPath(), 100, 0);
        poster.show(host.getSupportFragmentManager(), "sharePoster");
        shadowOf(Looper.getMainLooper()).idle();
        poster.dismiss();
        // past the half second after which an open poster draws itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(poster.isAdded());
    }
}
