/*
 * Builds the pages of a tabbed detail screen from the children of a navigation card, with one
 * fragment per child. Each child's template picks the fragment kind, and its actionId feeds that
 * fragment. The pager reads the page count and tab titles from the same child list that getItem
 * indexes. A card with no children gives an empty list, so the pager shows zero pages instead of
 * failing on null.
 */
package com.wellatro.news.ui.movie.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends YdFragmentStatePagerAdapter {
    public final AppBarLayout mAppBarLayout;
    public List<FullContentNaviItem> mNaviCardList;

    public TabPagerAdapter(FragmentManager fm, AppBarLayout appBarLayout, @NonNull FullContentNaviCard naviInfo) {
        super(fm);
        // The children list is kept by reference, not copied, so positions stay aligned with the
        // card's own order.
        mNaviCardList = naviInfo.getChildren();
        mAppBarLayout = appBarLayout;
        if (mNaviCardList == null) {
            mNaviCardList = new ArrayList<>(0);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager and must lie in 0..getCount()-1; anything else makes
        // List.get throw.
        FullContentNaviItem item = mNaviCardList.get(position);
        switch (item.template) {
            case VERTICAL:
                // For a vertical page, actionId is used as the vertical id.
                return MovieDetailFragment.newInstance(VerticalData
                        .newBuilder()
                        .verticalId(item.actionId)
                        .build());
            case CHANNEL:
                Channel channel = item.convertToChannel();
                // The group ids are read from the shared module when the fragment is created, so a
                // page built later picks up whatever group is current at that moment.
                return NormalChannelFragment.newInstance(ChannelData
                        .newBuilder()
                        .channel(channel)
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .sourceType(1)
                        .location(ChannelData.Location.NAVI_CHANNEL)
                        .build());
            case URL:
                // For a web page, actionId is passed as the page URL, and nested scrolling is
                // switched on through the fragment arguments.
                YdWebViewFragment fragment = new YdWebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", item.actionId);
                bundle.putBoolean("nested_scrolling_enabled", true);
                fragment.setArguments(bundle);
                return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNaviCardList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mNaviCardList.get(position).title;
    }

    /**
     * Gives callers the raw item at a tab index, for example to read its template or actionId. It
     * throws for an index outside the list.
     */
    public FullContentNaviItem getCard(int pos) {
        return mNaviCardList.get(pos);
    }
}
