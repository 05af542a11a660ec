/*
 * Channel page that fills its dependencies through a Dagger component built from the ChannelData
 * stored in its own arguments, then lets the base class build the view. newInstance packs the
 * ChannelData with BaseChannelFragment.createArgus, and onCreateView reads it back through
 * getDataFromArgs, so the fragment must be created through newInstance for injection to see a
 * channel.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject.DaggerFmChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;

public class FmChannelFragment extends BaseNormalChannelFragment {

    public static FmChannelFragment newInstance(ChannelData channelData) {
        Bundle args = BaseChannelFragment.createArgus(channelData);
        FmChannelFragment fragment = new FmChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so the presenter, list view and adapter fields
        // are already set when the base class builds the view; the ChannelModule gets the current
        // context and the argument data.
        DaggerFmChannelComponent.builder()
                .channelModule(new ChannelModule(getContext(), getDataFromArgs()))
                .build()
                .inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (channelData != null && ChannelData.Location.BOTTOM_TAB != channelData.location) {
        }
    }
}
