/*
 * Base pager adapter that presents a finite list as a very long virtual one so a ViewPager can
 * scroll in either direction. Subclasses supply the real count and build or remove pages by real
 * index; this class reduces each virtual position modulo that count before calling them.
 */
package com.wellatro.news.profile.viewholder.sticky.circular;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public abstract class CircularPagerAdapter extends PagerAdapter {
    public abstract int getRealCount();

    public abstract Object onInstantiateItem(ViewGroup container, int position);

    public abstract void onDestroyItem(ViewGroup container, int position, Object object);

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int realPosition = position % realCount;
        return realPosition;
    }

    // A large virtual page count lets the pager scroll in either direction as if endless
    @Override
    public int getCount() {
        int count = getRealCount();
        if (count <= 0) {
            return 0;
        }
        // e.g. 3 pictures give 3,000,000 pages and virtual page 1,500,002 maps to picture 2; a
        // single picture stays one page, so it cannot scroll.
        count = count == 1 ? 1 : 1000000 * count;
        return count;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return onInstantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        onDestroyItem(container, toRealPosition(position), object);
    }
}
