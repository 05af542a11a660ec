/*
 * Shrinks pager pages as they move off the current slot, anchoring each page on its edge nearest
 * that slot.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager viewPager = (ViewPager) page.getParent();
        // Subtracts the left padding as a fraction of the content width, so the page in the padded
        // slot reads 0. For example, 40/(400-40-40) = 0.125.
        position -= (float) viewPager.getPaddingLeft() / (viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight());
        float result;
        if (position < 0) {
            // A position of -1 gives a scale of about 0.8.
            result = 1 + 0.19999999f * position;
            page.setPivotX(page.getWidth());
        } else {
            result = 1 - 0.19999999f * position;
            page.setPivotX(0);
        }
        page.setPivotY(0.5f * page.getHeight());
        page.setScaleX(result);
        page.setScaleY(result);
    }
}
