package com.wellatro.news.voice.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The playback speed sheet survives its screen being recreated while it is open.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayTempoSelectFragmentTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void speedSheetOpenWhenScreenIsRecreatedDoesNotCrash() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AudioPlayTempoSelectFragment.newInstance(new AudioPlayTempoSelectFragment.PlayTempoAction() {
            @Override
            public float getTempo() {
                return 1.0F;
            }

            @Override
            public void setTempo(float tempo) {
            }
        }, "video", 0).show(host.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // a rotation: the system rebuilds the open sheet without the player's callback
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.get().getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof AudioPlayTempoSelectFragment);
        }
    }
}
