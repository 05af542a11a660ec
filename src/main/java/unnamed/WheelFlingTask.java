/*
 * Timer step that turns a fling velocity into decaying scroll steps on a WheelView. Each run
 * shifts totalScrollY by a hundredth of the remainder. When wheel.i() is false, it clamps near the
 * first and last items with a reversed 40 bounce. It then moves the remainder 20 toward zero and
 * posts message 1000. Once the remainder is within 20, it calls wheel.b() and posts 2000 instead.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滚动运行任务
 *
 */
public final class WheelFlingTask extends TimerTask {


    public final float velocity;
    public final WheelView wheel;

    /**
     * Integer.MAX_VALUE marks the first run, when the velocity is capped to plus or minus 2000,
     * e.g. 3500 becomes 2000, giving a first step of 20.
     */
    public float scrollRemaining = Integer.MAX_VALUE;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        wheel = wheelView;
        velocity = velocityY;
    }

    @Override
    public void run() {

        if (scrollRemaining == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                scrollRemaining = velocity > 0 ? 2000F : -2000F;
            } else {
                scrollRemaining = velocity;
            }
        }

        if (Math.abs(scrollRemaining) >= 0 && Math.abs(scrollRemaining) <= 20) {
            wheel.b();
            wheel.getHandler().sendEmptyMessage(2000);
            return;
        }
        int scrollY = (int) (scrollRemaining / 100F);
        wheel.setTotalScrollY(wheel.getTotalScrollY() - scrollY);
        if (!wheel.i()) {
            float itemHeight = wheel.getItemHeight();
            float top = (-wheel.getInitPosition()) * itemHeight;
            float bottom = (wheel.getItemsCount() - 1 - wheel.getInitPosition()) * itemHeight;
            if (wheel.getTotalScrollY() - itemHeight * 0.25 < top)
                top = wheel.getTotalScrollY() + scrollY;
            else if (wheel.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = wheel.getTotalScrollY() + scrollY;

            if (wheel.getTotalScrollY() <= top) {
                scrollRemaining = 40F;
                wheel.setTotalScrollY((int) top);
            } else if (wheel.getTotalScrollY() >= bottom) {
                wheel.setTotalScrollY((int) bottom);
                scrollRemaining = -40F;
            }
        }
        if (scrollRemaining < 0)
            scrollRemaining = scrollRemaining + 20;
        else
            scrollRemaining = scrollRemaining - 20;
        wheel.getHandler().sendEmptyMessage(1000);
    }
}
