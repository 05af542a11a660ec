/*
 * Pages a ViewPager through one history card per PageData entry. datas and views are parallel
 * lists that must stay the same length and order. datas, views and mContext must be assigned
 * before use. setDatas compares old entries with new ones: it removes pages that are gone and
 * inserts a new card for each new entry. setPrimaryItem calls onAttach on a card when it becomes
 * the current page, which is when that card loads its history.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class NaviProfileChuileiHistoryPagerAdapter extends PagerAdapter {
    public List<PageData> datas;
    public List<View> views;
    public Context mContext;
    public NaviProfileChuileiHistoryHorizontalCard mCurrentView;

    public enum PageData {
        XIMA_AUDIO("音频", 0),
        MIGU_TV("电视台", 1),
        MIGU_MOVIE("影视剧", 2);

        /**
         * Holds the values() result once, since each call to values() returns a new array.
         */
        public static final PageData[] values = PageData.values();

        /**
         * Used as the tab title through getPageTitle.
         */
        public final String title;
        public final int typeId;

        PageData(String title, int typeId) {
            this.title = title;
            this.typeId = typeId;
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = views.get(position);
        // A view still attached to a previous parent is detached first, because addView throws
        // when the child already has a parent.
        if (v.getParent() != null) {
            ((ViewManager) v.getParent()).removeView(v);
        }
        container.addView(v);
        // The page object is the view itself, which is why isViewFromObject compares by identity.
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The view's current index, or POSITION_NONE once it is removed, lets notifyDataSetChanged
        // drop deleted pages and move shifted ones.
        if (object instanceof View) {
            int index = views.indexOf(object);
            if (index < 0) {
                return POSITION_NONE;
            }
            return index;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).title;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // setPrimaryItem is called often. The identity check makes onAttach run only when the
        // current page changes, so returning to a page reloads it.
        if (object instanceof NaviProfileChuileiHistoryHorizontalCard && object != mCurrentView) {
            mCurrentView = (NaviProfileChuileiHistoryHorizontalCard) object;
            mCurrentView.onAttach();
        }
    }

    public NaviProfileChuileiHistoryHorizontalCard getPrimaryItem() {
        return mCurrentView;
    }

    public void setDatas(List<PageData> newDatas) {
        List<PageData> oldDatas = datas;
        // Walking backwards keeps indices that are not yet visited valid while entries are
        // removed.
        for (int i = oldDatas.size() - 1; i > -1; i--) {
            if (!newDatas.contains(oldDatas.get(i))) {
                delete(i);
            }
        }
        // oldDatas is the same list as datas, so this loop sees entries just inserted. For
        // example, old [XIMA_AUDIO, MIGU_TV] and new [MIGU_MOVIE, XIMA_AUDIO] first removes
        // MIGU_TV, then adds MIGU_MOVIE at index 0.
        int size = newDatas.size();
        for (int i = 0; i < size; i++) {
            if (!oldDatas.contains(newDatas.get(i))) {
                add(i, newDatas.get(i));
            }
        }
    }

    public final void delete(int index) {
        // Removing from both lists at the same index keeps datas and views aligned.
        datas.remove(index);
        views.remove(index);
        notifyDataSetChanged();
    }

    public final void add(int index, PageData data) {
        datas.add(index, data);
        // Each added entry gets a new card with an empty adapter. Its data loads only when it
        // becomes the primary page.
        NaviProfileChuileiHistoryHorizontalCard chuileiHistoryHorizontalCard = new NaviProfileChuileiHistoryHorizontalCard(mContext);
        chuileiHistoryHorizontalCard.setType(data);
        views.add(index, chuileiHistoryHorizontalCard);
        notifyDataSetChanged();
    }

}
