/*
 * Backs the block-management pager with two fixed tabs, users and keywords, and builds a
 * BlockContentFragment for each. Each created page is also stored on the owning
 * BlockManagementFragment, in fragment1 or fragment2 by position, so the parent can reach both
 * pages.
 */
package com.wellatro.news.ui.settings.block.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.NaviPagerAdapter;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.fragment.BlockManagementFragment;

public class BlockManagementAdapter extends NaviPagerAdapter {
    public final BlockManagementFragment fragment;
    public BlockManagementAdapter(FragmentManager fm, Activity activity, AppBaseFragment fragment, String mFromPageId, String mFromId, OnDataChangeListener onDataChangeListener) {
        super(fm, activity, fragment, mFromPageId, mFromId, onDataChangeListener);
        // The cast means the fragment passed in must be a BlockManagementFragment, or the
        // constructor throws.
        this.fragment = (BlockManagementFragment) fragment;
    }

    @Override
    public void initChannelList() {
        // Clearing first keeps exactly two tabs if this runs more than once.
        getChannelList().clear();

        Channel channel = new Channel();
        // These names are passed to each page as its title and match the labels the two list
        // adapters report with.
        channel.name = "用户";
        getChannelList().add(channel);

        channel = new Channel();
        channel.name = "关键词";
        getChannelList().add(channel);
    }

    @Override
    public void updateChannelList() {

    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions and null entries return null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        Channel channel = getChannelList().get(position);
        if (channel == null) {
            return null;
        }

        BlockContentFragment fragment = BlockContentFragment.newInstance(channel.name, this.fragment);
        // Position 0 is the users tab and 1 the keywords tab, matching the order added in
        // initChannelList.
        switch (position) {
            case 0:
                this.fragment.fragment1 = fragment;
                break;
            case 1:
                this.fragment.fragment2 = fragment;
                break;
        }
        return fragment;
    }
}
