/*
 * Creates the video channel screen: newInstance stores the channel data as fragment arguments, and
 * onCreateView reads them back to build the injection component, inject this fragment and attach
 * it to its presenter before the base class builds the view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video;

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

public class VideoChannelFragment extends BaseNormalChannelFragment{

    /**
     * The channel data goes into the arguments rather than a field, so getDataFromArgs can return
     * it when onCreateView runs later.
     */
    public static VideoChannelFragment newInstance(ChannelData channelData) {
        VideoChannelFragment featureFragment = new VideoChannelFragment();
        featureFragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return featureFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first because it fills presenter; the cast on the next line assumes
        // the video component supplies a VideoChannelPresenter, and any other presenter type would
        // throw ClassCastException.
        RefreshComponentManager.getInstance().plusVideoChannelComponent(new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        ((VideoChannelPresenter) presenter).setVideoChannelView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
