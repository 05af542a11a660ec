/*
 * Shows a daily theme's feed inside DailySubjectActivity. newInstance sets the channel's API path
 * and packs the ChannelData into arguments. onCreateView injects the presenter, list view and
 * adapter before the base class builds the view. Visibility changes are reported through
 * stayElement. The two setter methods pass theme data or a deletion back to the host.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

public class DailyThemeFragment extends BaseNormalChannelFragment {
    public static DailyThemeFragment newInstance(ChannelData channelData) {
        // Writes into the caller's Channel object, which it shares, before the arguments are
        // built, so the path is already set when createArgus runs.
        channelData.channel.apiUrl = "/daily_consume/theme-profile";
        DailyThemeFragment fragment = new DailyThemeFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to finish before super.onCreateView, which can use the injected members.
        // getDataFromArgs reads the arguments set in newInstance.
        RefreshComponentManager.getInstance().plusDailyThemeComponent(new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The page is set to 69 before each invisible report, both here and in onPause.
            stayElement.setPage(69);
            stayElement.onPageInVisible();
        } else {
            stayElement.onPageVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stayElement.setPage(69);
        stayElement.onPageInVisible();
    }

    /**
     * Casts the host without a check, so this works only while the fragment is attached to a
     * DailySubjectActivity.
     */
    public void setDailyThemeInfo(DailyThemeInfoBean dailyInfo) {
        ((DailySubjectActivity) getActivity()).setThemeInfo(dailyInfo);
    }

    public void setDailyThemeDelete() {
        ((DailySubjectActivity) getActivity()).dailyThemeDelete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.daily_subject_fragment_layout;
    }
}
