/*
 * Shows one channel's news list inside the shared normal-channel fragment. newInstance packs the
 * ChannelData into the arguments, and onCreateView reads them back to build a ChannelModule and
 * inject this fragment before the base view is created. The list can be scrolled back to the top
 * on demand, and pull-to-refresh is switched off.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

public class DNRListFragment extends BaseNormalChannelFragment {

    public static DNRListFragment newInstance(ChannelData channelData) {
        DNRListFragment fragment = new DNRListFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ChannelData comes from the arguments that newInstance stored through
        // BaseChannelFragment.createArgus.
        ChannelModule module = new ChannelModule(getContext(), getDataFromArgs());
        // Injection runs before super.onCreateView, so injected members are already set when the
        // base class builds its view.
        RefreshComponentManager.getInstance()
                .plusDuanNeiRongComponent(module)
                .inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void scrollToTop() {
        // Scrolls only while the fragment is attached; calls made before attach or after removal
        // do nothing.
        if (isAdded()) {
            newsListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Always answers false to the base class's pull-to-refresh query for this list.
     */
    @Override
    public boolean allowPullToRefresh() {
        return false;
    }
}
