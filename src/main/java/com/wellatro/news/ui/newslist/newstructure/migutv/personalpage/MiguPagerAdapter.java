/*
 * Supplies the tabs of the Migu personal pages: each PageData entry becomes one tab, titled by its
 * label and backed by a new TV or movie fragment. The same arguments bundle, carrying the page
 * type, is handed to every fragment it creates.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;

import java.util.ArrayList;
import java.util.List;

import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;

public class MiguPagerAdapter extends YdFragmentStatePagerAdapter {
    public Bundle arguments;
    public List<PageData> pages = new ArrayList<>();

    public MiguPagerAdapter(FragmentManager fm, @NonNull List<PageData> list, Bundle bundle) {
        super(fm);
        // The caller's list is copied, so later changes to it do not alter the tab count.
        pages.addAll(list);
        this.arguments = bundle;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    @Nullable
    public Fragment getItem(int position) {
        PageData pageData = pages.get(position);
        // Compares ordinals, so TV_DRAMA_PROGRAM maps to MiguTVProgramFragment and MOVIE to
        // MiguMovieFragment. An entry matching neither gives null.
        if (pageData.ordinal() == PageData.TV_DRAMA_PROGRAM.ordinal()) {
            return MiguTVProgramFragment.newInstance(arguments);
        } else if (pageData.ordinal() == PageData.MOVIE.ordinal()) {
            return MiguMovieFragment.newInstance(arguments);
        }
        return null;
    }

    /*
        防止notifyDataSetChanged时页面不刷新
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public enum PageData {
        TV_DRAMA_PROGRAM("电视"),
        MOVIE("影视");
        public static final PageData[] values = values();
        /**
         * Shown as the tab label through getPageTitle.
         */
        public final String title;

        PageData(String title) {
            this.title = title;
        }
    }

}
