/*
 * Shows the Olympic channel news list inside OlympicTokyoFragment. Its dependencies come from the
 * Olympic channel component, built from the ChannelData in its arguments. It supplies its own
 * layout and an Olympic pull-refresh header that wraps its content height.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic;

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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class OlympicTokyoListFragment extends BaseNormalChannelFragment {

    public static OlympicTokyoListFragment newInstance(ChannelData channelData) {
        OlympicTokyoListFragment fragment = new OlympicTokyoListFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Injection runs before the base onCreateView, so the presenter and list collaborators are
        // set when the base builds the view. The presenter is cast, so the component must provide
        // a BaseNormalChannelPresenter.
        RefreshComponentManager
                .getInstance()
                .plusOlympicChannelComponent(new ChannelModule(getContext(), getDataFromArgs()))
                .inject(this);
        ((BaseNormalChannelPresenter) presenter).setBaseNormalChannelView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return 2131559405;
    }

    @Override
    public IRefreshHeaderPresenter.IRefreshHeaderView createRefreshHeader() {
        // The header model is rebuilt from the argument ChannelData each time a header is created.
        ChannelRefreshHeaderModel headerModel = ChannelRefreshHeaderModel.fromChannelData(getDataFromArgs());
        return OlympicRefreshHeader.createBothTranslateHeaderWithWrapContentHeight(getContext(), headerModel);
    }

    /**
     * These two let the parent fragment, which receives the visibility events, pass them on to
     * this child's own visibility handlers.
     */
    public void onInVisible() {
        super.onInVisibleToUser();
    }

    public void onVisible() {
        super.onVisibleToUser();
    }
}
