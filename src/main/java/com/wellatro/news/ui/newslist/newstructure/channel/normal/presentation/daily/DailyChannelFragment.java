/*
 * Daily-push variant of the normal channel screen. The factory method points the channel at a
 * dedicated API path and packs it into the fragment arguments. onCreateView then builds a daily
 * component from those arguments, injects the fragment, links the presenter back to this view, and
 * only then lets the base class create the view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

public class DailyChannelFragment extends BaseNormalChannelFragment {

    public static DailyChannelFragment newInstance(ChannelData channelData) {
        // This overwrites apiUrl on the caller's ChannelData before it is packed into the
        // arguments. The arguments carry the daily-push path, and the passed object is changed as
        // well.
        channelData.channel.apiUrl = "/channel/news-list-for-daily-push";
        DailyChannelFragment fragment = new DailyChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout is returned as a raw integer resource id.
        return 2131559239;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreateView so that the presenter, list view and
        // adapter are already set when the base class builds the view. getDataFromArgs reads the
        // arguments that newInstance stored.
        RefreshComponentManager.getInstance()
                .plusDailyChannelComponent(new ChannelModule(getContext(), getDataFromArgs()))
                .inject(this);
        ((BaseNormalChannelPresenter) presenter).setBaseNormalChannelView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
