package com.wellatro.news.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * A mask of 4 (left only) fades the left edge of a 100x300 view and leaves the right edge opaque.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeTransparentViewTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void leftMaskFadesLeftEdge() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ytv_mask, "4")
                .addAttribute(R.attr.ytv_transparentSize, "20px")
                .build();
        EdgeTransparentView view = new EdgeTransparentView(screen, attrs);
        View child = new View(screen);
        child.setBackgroundColor(Color.RED);
        view.addView(child);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 300);
        Bitmap bitmap = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        assertTrue(Color.alpha(bitmap.getPixel(0, 150)) < 32);
        assertEquals(255, Color.alpha(bitmap.getPixel(99, 150)));
    }
}
