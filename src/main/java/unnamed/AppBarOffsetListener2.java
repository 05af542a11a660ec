/*
 * Turns app bar offset changes into a fraction of the total scroll range and hands that fraction
 * to subclasses through onOffsetFractionChanged.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.widget.YdAppBarOffsetChangeListener;

public abstract class AppBarOffsetListener2 extends YdAppBarOffsetChangeListener {

    @Override
    public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 down to minus the range, so with a range of 200 an offset of
        // -50 gives 150 / 200 = 0.75; fully expanded gives 1 and fully collapsed gives 0.
        float percent = ((float) verticalOffset + appBarLayout.getTotalScrollRange())
            / appBarLayout.getTotalScrollRange();
        // With a zero range the float division above yields NaN or infinity, so the fraction is
        // forced to 0.
        if (appBarLayout.getTotalScrollRange() == 0) {
            percent = 0;
        }
        onOffsetFractionChanged(percent);
    }

    public abstract void onOffsetFractionChanged(float percent);
}
