/*
 * Builds the stock channel list fragment from channel data stored in its arguments. In
 * onCreateView it injects itself from the stock channel component, and only then lets the base
 * class build the view. Load more is switched off for every instance, whatever channel data it
 * holds.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock;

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

/**
 * stock channel, disallow load more
 */
public class StockChannelFragment extends BaseNormalChannelFragment {

    /**
     * Stores the channel data through createArgus so getDataFromArgs can rebuild the ChannelModule
     * in onCreateView.
     */
    public static StockChannelFragment newInstance(ChannelData channelData) {
        StockChannelFragment fragment = new StockChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before the super call so that the injected fields are set before the
        // base class builds the view.
        RefreshComponentManager.getInstance().plusStockChannelComponent(
                new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns false with no condition on channel data or state.
     */
    @Override
    public boolean allowLoadMore() {
        return false;
    }
}
