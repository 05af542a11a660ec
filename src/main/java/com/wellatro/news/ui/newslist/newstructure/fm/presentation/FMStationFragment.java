/*
 * Shows the station list as a refreshable page. onCreateView builds a GetStationsData from the
 * fragment arguments and uses it to inject the presenter, adapter and list view through an
 * FMStationModule. It then hands back to the base class, and the create methods return those
 * injected objects. Tapping the empty view asks the presenter to fetch again with a loading
 * animation, and pull to refresh is turned off.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.widget.FMEmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

/**
 * FM频道Fragment
 *
 */
public class FMStationFragment extends BaseRefreshReportFragment<Card> {
    /**
     * Passed to FMStationModule along with the context and the request data.
     */
    private static final String TAG = "FMStationFragment";
    @Inject
    public FMStationPresenter presenter;
    @Inject
    public INewsAdapter adapter;
    @Inject
    public INewsListV2 listView;
    private Bundle mBundle;

    public static FMStationFragment newInstance(Bundle bundle) {
        FMStationFragment fmStationFragment = new FMStationFragment();
        fmStationFragment.setArguments(bundle);
        return fmStationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // These are the arguments set by newInstance, which FMStationActivity fills with its
        // intent extras.
        mBundle = getArguments();

        // A missing CLASSIFICATION_ID becomes "" and a missing PAGE_SOURCE becomes 0. That data
        // fixes the presenter's request for this fragment's whole life.
        GetStationsData data = new GetStationsData(mBundle.getInt(FMStationActivity.PAGE_SOURCE), mBundle.getString(FMStationActivity.CLASSIFICATION_ID, ""));

        // Injection and setView come before super.onCreateView, so presenter, adapter and listView
        // are already set when the base view is built.
        RefreshComponentManager.getInstance()
                .plusFMStationFragment(new FMStationModule(getContext(), data, TAG))
                .inject(this);

        // Gives the presenter this fragment as the LifecycleOwner it returns from
        // getLifecycleOwner.
        presenter.setView(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return listView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // Reissues the same request built from the arguments, but with the loading animation
        // shown.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public boolean allowPullToRefresh() {
        return false; // don't support pull to refresh
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        FMEmptyRefreshView emptyView = new FMEmptyRefreshView(getContext());
        emptyView.setErrorImg(R.drawable.no_newscollected);
        // MY_STATIONS sets its own message as both the current and the default error text. Other
        // sources set only the current text, and so does a null bundle, which happens before
        // onCreateView has run.
        if (mBundle != null && mBundle.getInt(FMStationActivity.PAGE_SOURCE) == FMStationActivity.ItemType.MY_STATIONS.ordinal()) {
            emptyView.setErrorStr(getString(R.string.myfm_empty_txt));
            emptyView.setDefaultErrorStr(getString(R.string.myfm_empty_txt));
        } else {
            emptyView.setErrorStr(getString(R.string.no_subscribed_news));
        }
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onEmptyViewClick, so the empty view's retry always reaches
                // sendRequestWhenReFetch.
                FMStationFragment.this.onEmptyViewClick();
            }
        });
        return emptyView;
    }
}
