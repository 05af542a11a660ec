/*
 * Theme variant of the KuaiShou channel fragment. newInstance stores the channel data as
 * arguments. Injection goes through a theme-specific component, after which the presenter is
 * linked to this view and given the channel-info listener stored so far. Pull-to-refresh is
 * switched off and the UGC entrance is left empty.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.IThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

public class KuaishouThemeChannelFragment extends KuaiShouChannelFragment implements IThemeChannelPresenter.IThemeChannelView {

    private AppBarLayout appBarLayout;
    private IThemeChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener;

    public static KuaishouThemeChannelFragment newInstance(ChannelData channelData) {
        KuaishouThemeChannelFragment fragment = new KuaishouThemeChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Override
    public void injectKuaihouComponent() {
        // Injection must run before the casts below, because it is what sets presenter. The cast
        // assumes the injected presenter is a KuaishouThemeChannelPresenter.
        RefreshComponentManager.getInstance().plusKuaiShouThemeChannelComponent(
                new ChannelModule(getContext(), getDataFromArgs())
        ).inject(this);
        ((KuaishouThemeChannelPresenter) presenter).setBaseChannelView(this);
        ((KuaishouThemeChannelPresenter) presenter).setOnChannelInfoUpdateListener(onChannelInfoUpdateListener);
    }

    @Override
    public void setOnChannelInfoUpdateListener(IThemeChannelPresenter.OnChannelInfoUpdateListener listener) {
        this.onChannelInfoUpdateListener = listener;
    }

    /**
     * Empty body, so no UGC entrance is set up in the root view.
     */
    @Override
    public void initUgcEntrance(View rootView) {

    }

    @Override
    public boolean allowPullToRefresh() {
        // Disables pull-to-refresh for theme channels.
        return false;
    }
}
