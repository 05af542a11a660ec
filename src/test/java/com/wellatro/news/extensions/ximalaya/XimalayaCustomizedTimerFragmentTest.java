package com.wellatro.news.extensions.ximalaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalrelia.wellatro.R;
import com.wellatro.news.extensions.ximalaya.timer.Cmd;
import com.wellatro.news.extensions.ximalaya.timer.NoTimerCmd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The audio player's custom sleep timer: the length picked in hours and minutes reaches the player
 * in seconds. The timer list survives its screen being recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class XimalayaCustomizedTimerFragmentTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void oneHourFiveMinutesSetsThatManySeconds() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] seconds = {-1};
        XimalayaCustomizedTimerFragment sheet = XimalayaCustomizedTimerFragment.newInstance(sec -> seconds[0] = sec);
        sheet.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        View view = sheet.getView();
        // the sheet opens at 0 hours 5 minutes; the user scrolls the hours to 1
        NumberPicker hours = view.findViewById(R.id.number_picker_hour);
        hours.setValue(1);
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, 1);
        view.findViewById(R.id.tv_finish).performClick();
        assertEquals(65 * 60, seconds[0]);
    }

    @Test
    public void timerListOpenWhenScreenIsRecreatedDoesNotCrash() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NoTimerCmd none = new NoTimerCmd("定时关闭");
        XimalayaTimerSelectFragment.newInstance(new XimalayaTimerSelectFragment.TimerAction() {
            @Override
            public Cmd getTimerCmd() {
                return none;
            }

            @Override
            public void setTimerCmd(Cmd cmd) {
            }
        }).show(host.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // a rotation: the system rebuilds the open sheet without the player's callback
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.get().getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof XimalayaTimerSelectFragment);
        }
    }
}
