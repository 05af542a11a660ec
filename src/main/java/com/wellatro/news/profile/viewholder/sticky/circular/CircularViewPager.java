/*
 * A ViewPager that, given a CircularPagerAdapter, lets callers work in real indexes while it moves
 * through the adapter's virtual range. setCurrentItem places a real index near the middle of that
 * range, while getCurrentItem and every wrapped listener see positions reduced modulo the real
 * count. smoothScrollTo computes a raw target so the animation crosses the loop in a chosen
 * direction. With any other adapter, each call falls through to plain ViewPager behaviour.
 */
package com.wellatro.news.profile.viewholder.sticky.circular;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CircularViewPager extends ViewPager {
    /**
     * Maps each caller's listener to the wrapper actually registered, so removal can find that
     * wrapper.
     */
    public Map<ViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener> mOnPageChangeListenerMap;

    public CircularViewPager(Context context) {
        super(context);
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(new CircularOnPageChangeListener(listener));
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        CircularOnPageChangeListener circularOnPageChangeListener = new CircularOnPageChangeListener(listener);
        if (mOnPageChangeListenerMap == null) {
            mOnPageChangeListenerMap = new HashMap<>();
        }
        mOnPageChangeListenerMap.put(listener, circularOnPageChangeListener);
        super.addOnPageChangeListener(circularOnPageChangeListener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (mOnPageChangeListenerMap != null && !mOnPageChangeListenerMap.isEmpty()) {
            super.removeOnPageChangeListener(mOnPageChangeListenerMap.get(listener));
        }
    }

    /**
     * The middle is a multiple of the real count and so maps to index 0; e.g. 3 pictures give
     * middle 1,500,000 and item 2 becomes 1,500,002. Negative items go to the middle and items
     * past the end go to the last picture.
     */
    @Override
    public void setCurrentItem(int item) {
        if (getAdapter() instanceof CircularPagerAdapter) {
            CircularPagerAdapter pagerAdapter = (CircularPagerAdapter) getAdapter();
            int middle = pagerAdapter.getCount() / 2;
            if (item < 0) {
                super.setCurrentItem(middle);
            } else if (item >= pagerAdapter.getRealCount()) {
                super.setCurrentItem(middle + pagerAdapter.getRealCount() - 1);
            } else {
                super.setCurrentItem(middle + item);
            }
        } else {
            super.setCurrentItem(item);
        }
    }

    /**
     * Goes through the one-argument overload so the index is placed in the middle of the virtual
     * range.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() instanceof CircularPagerAdapter) {
            setCurrentItem(item);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    // Scrolls to the given real position, moving forwards or backwards around the loop
    public void smoothScrollTo(int item, boolean isPlaying) {
        if (item == getCurrentItem()) {
            return;
        }
        if (getAdapter() instanceof CircularPagerAdapter) {
            CircularPagerAdapter pagerAdapter = (CircularPagerAdapter) getAdapter();
            if (item < 0) {
                item = 0;
            } else if (item >= pagerAdapter.getRealCount()) {
                item = pagerAdapter.getRealCount() - 1;
            }
            // super.getCurrentItem() is the raw page and the plain call the real index. Playing
            // moves forward: from raw 1,500,002 (real 2 of 3) to item 0 the target is 1,500,002 +
            // 3 + 0 - 2 = 1,500,003. Otherwise it moves backward: from raw 1,500,003 (real 0) to
            // item 2 the target is 1,500,003 - 3 - (0 - 2) = 1,500,002.
            if (isPlaying) {
                if (item > getCurrentItem()) {
                    super.setCurrentItem(super.getCurrentItem() + item - getCurrentItem(), true);
                } else {
                    super.setCurrentItem(super.getCurrentItem() + pagerAdapter.getRealCount() + item - getCurrentItem(), true);
                }
            } else {
                if (item < getCurrentItem()) {
                    super.setCurrentItem(super.getCurrentItem() - (getCurrentItem() - item), true);
                } else {
                    super.setCurrentItem(super.getCurrentItem() - pagerAdapter.getRealCount() - (getCurrentItem() - item), true);
                }
            }
        } else {
            super.setCurrentItem(item, true);
        }
    }

    @Override
    public int getCurrentItem() {
        // Callers always get the real index; code needing the raw virtual page has to call super.
        if (getAdapter() instanceof CircularPagerAdapter) {
            CircularPagerAdapter pagerAdapter = (CircularPagerAdapter) getAdapter();
            return pagerAdapter.toRealPosition(super.getCurrentItem());
        } else {
            return super.getCurrentItem();
        }
    }

    /**
     * Converts raw positions to real ones before forwarding; scroll state passes through unchanged
     * and a null listener is ignored.
     */
    public class CircularOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public final OnPageChangeListener mOnPageChangeListener;

        public CircularOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            mOnPageChangeListener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mOnPageChangeListener != null) {
                // The adapter is checked on every callback because it may have been replaced after
                // this listener was added.
                if (CircularViewPager.this.getAdapter() instanceof CircularPagerAdapter) {
                    CircularPagerAdapter pagerAdapter = (CircularPagerAdapter) CircularViewPager.this.getAdapter();
                    mOnPageChangeListener.onPageScrolled(pagerAdapter.toRealPosition(position), positionOffset, positionOffsetPixels);
                } else {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mOnPageChangeListener != null) {
                if (CircularViewPager.this.getAdapter() instanceof CircularPagerAdapter) {
                    CircularPagerAdapter pagerAdapter = (CircularPagerAdapter) CircularViewPager.this.getAdapter();
                    mOnPageChangeListener.onPageSelected(pagerAdapter.toRealPosition(position));
                } else {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
