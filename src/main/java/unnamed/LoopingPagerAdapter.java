/*
 * Makes a few real pages look endless: pager positions far beyond the real count are folded back
 * onto real indexes before each subclass call.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class LoopingPagerAdapter extends PagerAdapter {
    public abstract void destroyRealItem(ViewGroup container, int position, Object object);

    public abstract int getRealCount();

    public abstract Object instantiateRealItem(ViewGroup container, int position);

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyRealItem(container, getRealPosition(position), object);
    }

    /**
     * For example, with 3 real pages, position 7 maps to 1; zero real pages return 0 so the modulo
     * never divides by zero.
     */
    public int getRealPosition(int position) {
        if (getRealCount() == 0) {
            return 0;
        }
        return position % getRealCount();
    }

    /**
     * A single page stays at one and cannot scroll; with more pages the count is multiplied, so 3
     * gives 3000000.
     */
    public int getCount() {
        if (getRealCount() <= 0) {
            return 0;
        }
        if (getRealCount() == 1) {
            return getRealCount();
        }
        return getRealCount() * 1000000;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateRealItem(container, getRealPosition(position));
    }
}
