/*
 * Shows a list of Card items for one program listing. onCreateView reads the serialized
 * MiguFullProgramData argument, builds a component from it and injects the adapter, list view and
 * presenter. It then registers itself with the presenter and lets the base class build the view.
 * The create methods return the injected fields, which stay null until onCreateView has run.
 * Pull-to-refresh is off, so a refresh can also come from tapping the empty view. Each successful
 * refresh's items are passed on to a hosting MiguFullProgramListActivity.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguFullProgramListActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

public class MiguFullProgramListFragment extends BaseRefreshReportFragment<Card> {
    /**
     * Passed into MiguFullProgramModule together with the channel data and the program data.
     */
    private static final String TAG = "MiguFullProgramListFragment";
    /**
     * Read from the arguments under the key "miguFullProgramData" and handed to the module during
     * onCreateView.
     */
    private MiguFullProgramData miguFullProgramData;

    @Inject
    public INewsAdapter adapter;
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public MiguFullProgramPresenter presenter;

    /**
     * The bundle must carry a Serializable MiguFullProgramData under "miguFullProgramData". With a
     * null bundle, getArguments returns null in onCreateView and the read throws a
     * NullPointerException.
     */
    public static MiguFullProgramListFragment newInstance(Bundle arguments) {
        MiguFullProgramListFragment fragment = new MiguFullProgramListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The channel data wraps a freshly constructed Channel, and the presenter builds its
        // request from this object.
        ChannelData channelData = ChannelData.newBuilder().channel(new Channel()).build();
        miguFullProgramData = (MiguFullProgramData) getArguments().getSerializable("miguFullProgramData");
        // Injection runs before setView and super.onCreateView because both go through the
        // injected fields.
        RefreshComponentManager.getInstance().plusMiguFullProgramComponent(new MiguFullProgramModule(getContext(), channelData, TAG, miguFullProgramData)).inject(this);

        // Gives the presenter this fragment so that onRefreshSuccess can call onRefreshComplete
        // and getLifecycleOwner can return it.
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return adapter;
    }

    /**
     * Returning false turns off the pull gesture. Refreshes then start from the presenter's
     * initialize or onRefresh, or from a tap on the empty view.
     */
    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public void onEmptyViewClick() {
        // clickRefresh re-sends the presenter's fixed request through refreshWithLoadingAnimation.
        presenter.clickRefresh();
    }

    /**
     * The presenter calls this with the response's itemList. When the fragment is detached, or its
     * host is not MiguFullProgramListActivity, the instanceof check fails and the list is dropped.
     */
    public void onRefreshComplete(final List<Card> response) {
        if (getActivity() instanceof MiguFullProgramListActivity) {
            ((MiguFullProgramListActivity) getActivity()).onFetchSuccess(response);
        }
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        // Tapping anywhere on the empty view goes through onEmptyViewClick, the same path the base
        // class uses.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // The result is stored in the inherited footerView field, so the base class and this
        // method refer to the same footer. The finish text is set only when the base returns a
        // non-null footer.
        footerView = super.createRefreshFooter();
        if (footerView != null) {
            footerView.setLoadFinishText(2131886977);
        }
        return footerView;
    }
}
