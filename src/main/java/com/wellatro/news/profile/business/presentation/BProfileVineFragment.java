/*
 * Shows a profile's card list as a vertical feed with load-more but no pull-to-refresh, plus an
 * empty view whose hint text depends on whether the profile is the viewer's own. newInstance packs
 * the VerticalData, the own-profile flag and a channel id into the arguments. getDataFromArgs
 * unpacks all three into fields and returns the VerticalData. onCreateView uses that data to build
 * a BProfileVineDataModule, injects the presenter, list and adapter, binds the presenter, and sets
 * a stay report element before handing off to the base class.
 */
package com.wellatro.news.profile.business.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class BProfileVineFragment extends AppBarOffsetObserverVerticalFragment {

    public static final String VINE_CHANNEL_FROM_ID = "vine_channel_from_id";
    /**
     * This is assigned only inside getDataFromArgs. Before that it is false, which picks the
     * other-user hint in createEmptyView.
     */
    private boolean isMyProfile;
    private static final String IS_MY_PROFILE = "is_my_profile";
    private String vineChannelFromId;
    @Inject
    public VerticalPresenter presenter;
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public INewsAdapter newsListViewAdapter;
    /**
     * Holds the empty view built by the latest createEmptyView call and is null before that call.
     */
    public EmptyRefreshView emptyView;

    public static BProfileVineFragment newInstance(VerticalData verticalData, boolean isMySelf, String vineChannelFromId) {
        BProfileVineFragment fragment = new BProfileVineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vertical_data", verticalData);
        bundle.putBoolean(IS_MY_PROFILE, isMySelf);
        bundle.putString(VINE_CHANNEL_FROM_ID, vineChannelFromId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDataFromArgs must run first: besides returning the data, it fills isMyProfile and
        // vineChannelFromId as a side effect.
        VerticalData verticalData = getDataFromArgs();
        BProfileVineDataModule verticalModule = new BProfileVineDataModule(getContext(), verticalData, verticalData.channelChildFromId);
        RefreshComponentManager.getInstance().plusBProfileVineComponent(verticalModule).inject(this);
        // presenter is only non-null after the inject call above, so this order cannot be swapped.
        presenter.setView(this);
        // The inherited stayElement is assigned here, before super.onCreateView runs.
        stayElement = StayReportElement.newBuilder(21).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        // Every call builds a new EmptyRefreshView and overwrites the emptyView field.
        emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        // A click anywhere on the empty view goes to onEmptyViewClick, which asks the presenter to
        // reload.
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });

        // different empty hint for the user's own profile and for someone else's
        String errStr = getResources().getString(isMyProfile ? 2131887215 : 2131887512);
        // The hint read just above uses isMyProfile as filled by getDataFromArgs; if that has not
        // run yet, the other-user hint is shown.
        emptyView.setErrorStr(errStr);

        return emptyView;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.clickRefresh();
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter createRefreshAdapter() {
        return newsListViewAdapter;
    }

    @Override
    public VerticalData getDataFromArgs() {
        // getArguments must be non-null, so create this fragment through newInstance. A missing
        // flag reads as false and a missing channel id as null.
        isMyProfile = getArguments().getBoolean(IS_MY_PROFILE);
        vineChannelFromId = getArguments().getString(VINE_CHANNEL_FROM_ID);
        // A missing "vertical_data" key returns null, which onCreateView then dereferences when it
        // reads channelChildFromId.
        return (VerticalData) getArguments().getSerializable("vertical_data");
    }

    @Override
    public boolean allowLoadMore() {
        return true;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

}
