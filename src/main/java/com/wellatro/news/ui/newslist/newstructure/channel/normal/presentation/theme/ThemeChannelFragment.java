/*
 * Shows a theme channel's news list on top of the normal channel fragment, with a presenter that
 * reports channel info after each refresh. onCreateView builds the injection component from the
 * fragment's ChannelData, hands the listener stored by setOnChannelInfoUpdateListener to the
 * presenter, and only then lets the base class build the view. A listener set after onCreateView
 * stays in the fragment field and does not reach the presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

public class ThemeChannelFragment extends BaseNormalChannelFragment
        implements IThemeChannelPresenter.IThemeChannelView {

    private IThemeChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener;
    private AppBarLayout appBarLayout;

    /**
     * Stores the channel data in the arguments bundle so getDataFromArgs can read it back in
     * onCreateView.
     */
    public static ThemeChannelFragment newInstance(ChannelData data) {
        ThemeChannelFragment fragment = new ThemeChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(data));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first, because the presenter cast and getOnlinePage below read the
        // injected presenter.
        RefreshComponentManager.getInstance().plusThemeChannelComponent(
                new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        ((ThemeChannelPresenter) presenter).setOnChannelInfoUpdateListener(onChannelInfoUpdateListener);
        stayElement = StayReportElement.newBuilder(presenter.getOnlinePage()).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setOnChannelInfoUpdateListener(IThemeChannelPresenter.OnChannelInfoUpdateListener listener) {
        this.onChannelInfoUpdateListener = listener;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }
}
