/*
 * Pager adapter over two lists set by setData: titles decide the page count and fragments supply
 * the pages, so both must be the same length and in the same order. Before setData the count is 0.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FmFragmentAdapter extends FragmentStatePagerAdapter {

    public List<String> mTabs;
    public List<Fragment> mFmChannelFragmentList;

    public FmFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<String> tabs, List<Fragment> fmChannelFragmentList) {
        this.mTabs = tabs;
        this.mFmChannelFragmentList = fmChannelFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFmChannelFragmentList == null) {
            return null;
        }
        return mFmChannelFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count depends only on the title list, never on the fragment list.
        return mTabs == null ? 0 : mTabs.size();
    }

}
