/*
 * Moves a tab indicator between two tabs by easing its left and right edges along different
 * curves. The edge on the side of travel leads, so the indicator stretches and then shrinks, while
 * its top and bottom stay where they are.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * A {@link TabIndicatorInterpolator} to create a sine animation with the indicator.
 */
public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void interpolate(
            TabLayout tabLayout,
            View startTitle,
            View endTitle,
            float fraction,
            @NonNull Drawable indicator) {
        RectF startBounds = computeTabBounds(tabLayout, startTitle);
        RectF endBounds = computeTabBounds(tabLayout, endTitle);

        float startFraction;
        float endFraction;
        // Moving right, the left edge uses easeIn and the right edge uses easeOut. At fraction
        // 0.5, easeIn gives about 0.29 and easeOut about 0.71, so the right edge is well ahead.
        // Moving left swaps the two curves.
        if (startBounds.left < endBounds.left) {
            startFraction = easeIn(fraction);
            endFraction = easeOut(fraction);
        } else {
            startFraction = easeOut(fraction);
            endFraction = easeIn(fraction);
        }
        indicator.setBounds(
                LerpUtils.lerp((int) startBounds.left, (int) endBounds.left, startFraction),
                indicator.getBounds().top,
                LerpUtils.lerp((int) startBounds.right, (int) endBounds.right, endFraction),
                indicator.getBounds().bottom);
    }

    public static float easeIn(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) (1 - Math.cos((input * Math.PI) / 2));
    }

    public static float easeOut(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) Math.sin((input * Math.PI) / 2);
    }
}
