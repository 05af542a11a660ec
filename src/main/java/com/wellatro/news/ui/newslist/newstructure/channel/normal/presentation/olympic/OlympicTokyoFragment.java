/*
 * Hosts the Olympic channel list as a bottom tab. getInstance stores the tab's group id and name
 * in the arguments, and onCreate reads them back. onCreateView inflates the container layout and
 * synchronously adds an OlympicTokyoListFragment built from a fixed channel description.
 * Visibility changes and tab re-clicks are forwarded to that child, so onCreateView must have run
 * before onVisibleToUser or onInVisibleToUser reaches it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

public class OlympicTokyoFragment extends HipuBaseFragment {
    private String channelFromId;
    private String channelName;
    private String sourceFrom;
    private OlympicTokyoListFragment mOlympicTokyoListFragment;

    public static OlympicTokyoFragment getInstance(BottomTabItemData data) {
        OlympicTokyoFragment fragment = new OlympicTokyoFragment();
        Bundle argus = new Bundle();
        // The tab's groupId is stored under channelId and later becomes the channel's fromId in
        // createFragment.
        argus.putString("channelId", data.groupId);
        argus.putString("name", data.name);
        argus.putString("sourcefrom", "BottomIcon");
        fragment.setArguments(argus);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the three fields stay null and the child channel is built with a null
        // name, fromId and sourceFrom.
        if (getArguments() != null) {
            channelFromId = getArguments().getString("channelId");
            channelName = getArguments().getString("name");
            sourceFrom = getArguments().getString("sourcefrom");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflateView(inflater, container, 2131559404);
        // Committed now rather than scheduled, so the child and mOlympicTokyoListFragment exist
        // before this method returns. State loss is allowed, so the commit still goes ahead after
        // state has been saved.
        getChildFragmentManager().beginTransaction().add(2131365496, createFragment()).commitNowAllowingStateLoss();
        return root;
    }

    /**
     * Runs on a tab re-click. It does nothing before the child exists, refetches when a
     * BaseChannelPresenter list is empty, and otherwise asks the presenter for its normal click
     * refresh.
     */
    public void clickRefreshCurrentNewsList() {
        if (mOlympicTokyoListFragment == null) {
            return;
        }
        IRefreshPagePresenter presenter = mOlympicTokyoListFragment.presenter();
        if (presenter != null) {
            if (presenter instanceof BaseChannelPresenter) {
                BaseChannelPresenter channelPresenter = (BaseChannelPresenter) presenter;
                if (channelPresenter.isEmpty()) {
                    channelPresenter.sendRequestWhenReFetch();
                } else {
                    presenter.clickRefresh();
                }
            } else {
                presenter.clickRefresh();
            }
        }
    }

    private Fragment createFragment() {
        // Only the name, fromId and the Olympic list API path are set on the channel; the group
        // ids, the BOTTOM_TAB location and the source type are the same for every instance.
        Channel channel = new Channel();
        channel.name = channelName;
        channel.fromId = channelFromId;
        channel.apiUrl = "/channel/news-list-for-olympic";
        ChannelData data = ChannelData.newBuilder()
                .channel(channel)
                .location(ChannelData.Location.BOTTOM_TAB)
                .groupFromId("u11848")
                .groupId("u11848")
                .sourceType(1)
                .sourceFrom(sourceFrom)
                .build();
        mOlympicTokyoListFragment = OlympicTokyoListFragment.newInstance(data);
        return mOlympicTokyoListFragment;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mOlympicTokyoListFragment.onVisible();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mOlympicTokyoListFragment.onInVisible();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131559406;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }
}
