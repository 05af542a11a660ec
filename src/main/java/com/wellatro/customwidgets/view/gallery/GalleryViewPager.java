/*
 * Runs an image carousel that auto-advances and wraps around in both directions. setAdapter wraps
 * the caller's adapter in GalleryAdapter, which adds one extra page at each end: a copy of the
 * last real page before the first, and a copy of the first real page after the last. When a scroll
 * comes to rest on one of these extra pages, PagerChanngerListener jumps without animation to the
 * matching real page. start posts runnable, which moves one page forward and re-posts itself every
 * delay milliseconds. Touch events pause this loop, and lifting the finger resumes it.
 */
package com.wellatro.customwidgets.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {

    /**
     * Pause in milliseconds between auto-advances; runnable reads it each time it re-posts, so a
     * new value from setDelay applies from the next step on.
     */
    public long delay = 3000;
    public boolean isStart;
    /**
     * Set only when a touch paused a running loop, so that only such a pause is resumed when the
     * finger lifts.
     */
    public boolean stopByTouch;
    /**
     * Holds the wrapping GalleryAdapter (or null), never the adapter given to setAdapter.
     */
    public PagerAdapter adapter;
    public OnPageChangeListener pageChangeListener;

    public GalleryViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    public GalleryViewPager(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        pageChangeListener = new PagerChanngerListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pressing or dragging pauses autoplay, and lifting or cancelling resumes it, so the timer
        // never moves the page while the user holds it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (isStart) {
                    stopByTouch = true;
                    stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (stopByTouch) {
                    stopByTouch = false;
                    start();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * 只有数量不少于3个，才能使用
     */
    public void start() {
        // Clearing any pending post first means repeated start calls never leave two runnables
        // scheduled.
        stop();
        // The wrapped count is 0, 1 or at least 4, so this test passes only when the inner adapter
        // has two or more pages.
        if (adapter != null
                && adapter.getCount() >= 3) {
            isStart = true;
            postDelayed(runnable, delay);
        }
    }

    public void stop() {
        isStart = false;
        removeCallbacks(runnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = null;
        if (adapter != null) {
            this.adapter = new GalleryAdapter(adapter);
        }
        super.setAdapter(this.adapter);

        // The listener is removed before being added again, so swapping adapters never registers
        // it twice, and a one-page adapter gets no wrap-around jumps.
        removeOnPageChangeListener(pageChangeListener);
        if (this.adapter != null
                && this.adapter.getCount() > 3) {
            // Position 0 is the extra copy of the last page, so the pager opens on the first real
            // page.
            setCurrentItem(1, false);
            addOnPageChangeListener(pageChangeListener);
        }
    }

    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Moves forward one page with animation; when this lands on the trailing extra page,
            // the idle callback jumps back to position 1.
            setCurrentItem(getCurrentItem() + 1, true);

            postDelayed(this, delay);
        }
    };

    public class PagerChanngerListener extends SimpleOnPageChangeListener {

        private PagerChanngerListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // Example with 3 real pages (count 5): resting on 0 jumps to 3, the last real
                    // page; resting on 4 jumps to 1, the first real page.
                    int count = adapter.getCount();
                    if (count == 0) {
                        return;
                    }

                    int index = getCurrentItem();
                    if (index == 0) {
                        setCurrentItem(count - 2, false);
                    } else if (index == count - 1) {
                        setCurrentItem(1, false);
                    }
                    break;
            }
        }
    }

    public static final class GalleryAdapter extends PagerAdapter {

        @NonNull
        public final PagerAdapter innerAdapter;

        @Nullable
        public View firstObj;
        @Nullable
        public View lastObj;

        private GalleryAdapter(@NonNull PagerAdapter adapter) {
            this.innerAdapter = adapter;
        }

        @Override
        public int getCount() {
            if (innerAdapter == null
                    || innerAdapter.getCount() < 1) {
                return 0;
            }

            int count = innerAdapter.getCount();

            // One real page is shown as is; n > 1 pages become n + 2, for example 3 becomes 5.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view,
                                        @NonNull Object o) {
            return view == o;
        }

        /**
         * 因为要循环播放，所以需要做特殊处理
         */
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container,
                                      int position) {
            Object obj;
            // Position to inner index with count 5: positions 1 to 3 map to inner 0 to 2, position
            // 0 maps to inner 2, and position 4 maps to inner 0.
            if (getCount() > 3) {
                int index = position;
                if (position == 0) {
                    index = getCount() - 2;
                } else if (position == getCount() - 1) {
                    index = 1;
                }
                index -= 1;

                // Only wrapped positions 1 and count-2 are cached; a cached view is added to the
                // container again instead of being created by the inner adapter again.
                View value = getView(position);
                if (value == null) {
                    value = (View) innerAdapter.instantiateItem(container, index);
                    storeView(value, position);
                } else {
                    container.addView(value, new LayoutParams());
                }

                obj = value;
            } else {
                obj = innerAdapter.instantiateItem(container, position);
            }

            return obj;
        }

        /**
         * @param object 注意这里的object，一定是第一次instantiateItem返回的View
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container,
                                int position,
                                @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Keeps the first view created for wrapped position 1 or count-2; later views for those
         * positions do not replace it.
         */
        public final void storeView(View view,
                                    int index) {
            if (index == 1
                    && firstObj == null) {
                firstObj = view;
            } else if (index == getCount() - 2
                    && lastObj == null) {
                lastObj = view;
            }
        }

        @Nullable
        public final View getView(int index) {
            if (index == 1
                    && firstObj != null) {
                return firstObj;
            }
            if (index == getCount() - 2
                    && lastObj != null) {
                return lastObj;
            }

            return null;
        }
    }
}
