package com.wellatro.chameleon.view.view.drawable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * One border parser is reused for every background value its bg parser applies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GradientDrawableBorderWidthAndColorParserTest {

    @Test
    public void anEmptyValueClearsTheStrokeOfTheValueBefore() {
        GradientDrawableBorderWidthAndColorParser parser = new GradientDrawableBorderWidthAndColorParser();
        parser.setParam(new GradientDrawable(), "borderWidth:2px,borderColor:#ff0000");

        GradientDrawable drawable = new GradientDrawable();
        parser.setParam(drawable, "");

        assertEquals(0, shadowOf(drawable).getStrokeWidth());
    }
}
