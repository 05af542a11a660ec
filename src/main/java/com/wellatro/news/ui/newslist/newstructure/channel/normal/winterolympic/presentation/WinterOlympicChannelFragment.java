/*
 * Shows a news channel whose list is loaded from the olympic-specific API path and whose
 * pull-to-refresh header is an Olympic header. newInstance overrides the channel's API URL and
 * stores the channel data as fragment arguments. onCreateView then builds a Dagger component from
 * those arguments, injects this fragment, and registers itself with the injected presenter before
 * the base class creates the view. Visibility changes are passed on to the base class visibility
 * hooks.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderModel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.OlympicRefreshHeader;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class WinterOlympicChannelFragment extends BaseChannelFragment {
    public static WinterOlympicChannelFragment newInstance(ChannelData channelData) {
        // This writes into the caller's ChannelData before it is packed into the arguments, so the
        // overridden path travels with the fragment and the caller's object keeps the new value as
        // well.
        channelData.channel.apiUrl = "/channel/news-list-for-olympic";
        WinterOlympicChannelFragment fragment = new WinterOlympicChannelFragment();
        fragment.setArguments(createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first because it fills the inherited presenter that the next line
        // casts. If the component binds IChannelPresenter to any other type, that cast throws
        // ClassCastException.
        RefreshComponentManager.getInstance()
                .plusWinterOlympicChannelComponent(new ChannelModule(getContext(), getDataFromArgs()))
                .inject(this);
        winterOlympicChannelPresenter = (WinterOlympicChannelPresenter) presenter;
        winterOlympicChannelPresenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return 2131560514;
    }

    @Override
    public IRefreshHeaderPresenter.IRefreshHeaderView createRefreshHeader() {
        // The header model is built from the same argument data used for injection, so the header
        // reflects the channel passed to newInstance.
        return OlympicRefreshHeader.createBothTranslateHeaderWithWrapContentHeight(
                getContext(),
                ChannelRefreshHeaderModel.fromChannelData(getDataFromArgs()));
    }

    public void onInVisible() {
        super.onInVisibleToUser();
    }

    public void onVisible() {
        super.onVisibleToUser();
    }

    private WinterOlympicChannelPresenter winterOlympicChannelPresenter;
}
