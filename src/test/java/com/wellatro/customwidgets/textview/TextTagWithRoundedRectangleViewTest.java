package com.wellatro.customwidgets.textview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;

import com.wellatro.common.R;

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
 * A tag whose layout sets its text color and text size shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextTagWithRoundedRectangleViewTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void layoutColorAndSizeAreApplied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ttwrrv_textColor, "#ff3300")
                .addAttribute(R.attr.ttwrrv_textSize, "24px")
                .build();

        TextTagWithRoundedRectangleView tag = new TextTagWithRoundedRectangleView(activity, attrs);

        assertEquals(0xffff3300, tag.getCurrentTextColor());
        assertEquals(24f, tag.getTextSize(), 0f);
    }
}
