/*
 * Scales ViewPager pages down linearly with their distance from the center.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerScaleTransformer implements ViewPager.PageTransformer {
    // Shrinks pages as they move away from the center position.
    @Override
    public void transformPage(View view, float f) {
        // Scale is 1 - 0.2·|f| for f in (-1, 1), so f = -0.5 gives 0.9; pages at |f| ≥ 1 keep
        // whatever scale they last had.
        if (f <= 0.0f && f > -1.0f) {
            f = 1.0f + (0.19999999f * f);
            view.setScaleX(f);
            view.setScaleY(f);
        } else if (f < 1.0f && f >= 0.0f) {
            f = 1.0f - (0.19999999f * f);
            view.setScaleX(f);
            view.setScaleY(f);
        }
    }
}
