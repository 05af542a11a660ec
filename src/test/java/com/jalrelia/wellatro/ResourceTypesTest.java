package com.jalrelia.wellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * anim and attr stand at their first-commit type numbers (0x01, 0x04), which the build trades back
 * after aapt: the resource apk must agree with the generated R, in themes and in compiled layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTypesTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light_NoActionBar);

    @Test
    public void themesResolveAttrsAtTheirNumbers() {
        assertEquals(0x7f04, R.attr.colorPrimary >>> 16);
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true));
        assertTrue(context.getTheme().resolveAttribute(R.attr.toolbarStyle, value, true));
        assertEquals(0x7f13, value.resourceId >>> 16);
    }

    @Test
    public void layoutsFindTheirAppAttrs() {
        View root = LayoutInflater.from(context).inflate(R.layout.abc_screen_toolbar, null);
        Toolbar toolbar = root.findViewById(R.id.action_bar);
        assertNotNull(toolbar);
        assertEquals(context.getString(R.string.abc_action_bar_up_description),
                String.valueOf(toolbar.getNavigationContentDescription()));
    }

    @Test
    public void animsLoadAtTheirNumbers() {
        assertEquals(0x7f01, R.anim.fade_in >>> 16);
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.fade_in));
    }
}
