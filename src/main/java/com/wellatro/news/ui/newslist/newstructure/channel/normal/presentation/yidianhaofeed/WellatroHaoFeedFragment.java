/*
 * Shows a channel's news feed and the empty state for that channel. onCreateView first builds a
 * refresh component from the context and the ChannelData stored in the arguments, and injects the
 * presenter and empty view through it. It then hands itself to the presenter before the base class
 * creates the view hierarchy. Tapping the empty view asks the presenter to open the tutorial page.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.IEmptyViewPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

import javax.inject.Inject;

public class WellatroHaoFeedFragment extends BaseNormalChannelFragment {
    private WellatroHaoFeedPresenter wellatroHaoFeedPresenter;
    @Inject
    public EmptyWellatroHaoChannelView emptyView;

    /**
     * Storing the channel in the arguments lets getDataFromArgs read it back in onCreateView,
     * including when the system recreates the fragment from its saved arguments.
     */
    public static Fragment newInstance(ChannelData channelData) {
        Fragment channelFragment = new WellatroHaoFeedFragment();
        channelFragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return channelFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come first, because presenter and emptyView stay null until
        // inject(this) assigns them.
        RefreshComponentManager.getInstance().plusWellatroHaoFeedComponent(new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        // The cast holds only while the component binds IChannelPresenter to a
        // WellatroHaoFeedPresenter; any other binding throws ClassCastException here.
        wellatroHaoFeedPresenter = (WellatroHaoFeedPresenter) presenter;
        // The presenter keeps this reference; its resume reporting and showTutorial call
        // view.getContext() on it.
        wellatroHaoFeedPresenter.setWellatroHaoView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IEmptyViewPresenter.IEmptyView createEmptyView() {
        // This depends on onCreateView having already injected emptyView and set
        // wellatroHaoFeedPresenter; before that, both are null.
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wellatroHaoFeedPresenter.showTutorial();
            }
        });
        emptyView.setErrorStr(getResources().getString(2131886607));
        return emptyView;
    }

}
