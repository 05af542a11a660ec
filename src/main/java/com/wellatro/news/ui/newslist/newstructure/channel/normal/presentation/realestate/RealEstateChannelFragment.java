/*
 * Shows the real-estate channel list. newInstance stores the channel data in the fragment
 * arguments. onCreateView reads it back to build the injection component, injects this fragment,
 * and then registers itself with the presenter. Only after that does it hand off to the base view
 * creation.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate;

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

public class RealEstateChannelFragment extends BaseNormalChannelFragment {
    /**
     * Channel data travels through the argument bundle, so getDataFromArgs can rebuild it later in
     * onCreateView.
     */
    public static RealEstateChannelFragment newInstance(ChannelData channelData) {
        RealEstateChannelFragment fragment = new RealEstateChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first because it assigns the presenter field. The cast on the next
        // line assumes the component supplies a RealEstateChannelPresenter and throws
        // ClassCastException otherwise.
        RefreshComponentManager.getInstance().plusRealEstateChannelComponent(new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        ((RealEstateChannelPresenter) presenter).setRealEstateChannelView(this);
        // The base view creation runs last, so it sees the injected presenter and the registered
        // view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
