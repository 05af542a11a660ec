/*
 * Creates the comic channel feed screen: it builds itself from channel data, wires its
 * dependencies and customizes the refresh footer and a visibility report. newInstance stores the
 * channel data in the arguments bundle, and injectComponent later reads that bundle back, so
 * instances must come from newInstance. In onCreateView, injection and linking the presenter back
 * to this fragment both finish before the base class builds the view. The footer shows the same
 * string resource for both its finished and no-more-data states. A report event is submitted every
 * time the fragment becomes visible.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

/**
 * @description：一点动漫Fragment
 */
public class ComicChannelFragment extends BaseNormalChannelFragment {

    public static ComicChannelFragment newInstance(ChannelData channelData) {
        ComicChannelFragment comicChannelFragment = new ComicChannelFragment();
        // The channel data goes into the arguments bundle rather than a field, so it is still
        // there when the fragment is re-created from saved state.
        Bundle bundle = createArgus(channelData);
        comicChannelFragment.setArguments(bundle);
        return comicChannelFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so presenter and the other injected fields are
        // already set when the base implementation runs.
        injectComponent();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void injectComponent() {
        ChannelData channelData = getDataFromArgs();
        // Builds a comic-channel component from a ChannelModule holding the context and this
        // channel's data, then injects into this fragment, which sets presenter.
        RefreshComponentManager.getInstance()
                .plusComicChannelComponent(new ChannelModule(getContext(), channelData))
                .inject(this);

        // The view link is made only when the injected presenter is a BaseNormalChannelPresenter;
        // any other presenter type gets no view set here.
        if (presenter instanceof BaseNormalChannelPresenter) {
            ((BaseNormalChannelPresenter) presenter).setBaseNormalChannelView(this);
        }
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        IRefreshFooterPresenter.IRefreshFooterView refreshFooterView = super.createRefreshFooter();
        // The base footer may be null; it is then returned unchanged and no text is set.
        if (refreshFooterView != null) {
            refreshFooterView.setLoadFinishText(2131886445);
            refreshFooterView.setNoMoreDataResId(2131886445);
        }
        return refreshFooterView;
    }

    @Override
    public void onVisibleToUser() {
        // The base handling runs first, then the report is built and submitted on each call.
        super.onVisibleToUser();
        new Report.Builder(2301)
                .page(17)
                .submit();
    }
}
