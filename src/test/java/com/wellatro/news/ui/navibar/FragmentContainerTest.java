package com.wellatro.news.ui.navibar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    /** Children [fragment A, overlay, fragment B], drawn as onMeasure orders them: B, A, then the overlay. */
    @Test
    public void eachDrawingPositionGivesTheIndexOfItsChild() {
        FragmentContainer container = new FragmentContainer(RuntimeEnvironment.getApplication());
        View a = new View(container.getContext());
        View overlay = new View(container.getContext());
        View b = new View(container.getContext());
        container.addView(a);
        container.addView(overlay);
        container.addView(b);
        container.drawingOrderChildren = Arrays.asList(b, a, overlay);
        assertEquals(2, container.getChildDrawingOrder(3, 0));
        assertEquals(0, container.getChildDrawingOrder(3, 1));
        assertEquals(1, container.getChildDrawingOrder(3, 2));
    }
}
