/*
 * A Scroller that runs every scroll for its own fixed duration instead of the one requested.
 * attachToPager swaps it into a ViewPager's private mScroller field by reflection, so the pager's
 * page changes animate at this speed.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import com.wellatro.news.util.LogUtils;

public class ViewPagerScroller extends Scroller {

    /**
     * Duration in milliseconds; both startScroll overrides read it on each call, so a change
     * applies from the next scroll.
     */
    public int duration = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void attachToPager(ViewPager viewPager) {
        try {
            // If the field is missing or can't be set, the exception is only logged and the pager
            // keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
