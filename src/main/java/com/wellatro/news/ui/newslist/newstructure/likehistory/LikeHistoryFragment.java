/*
 * Shows the like-history list of Card items as a pull-to-refresh page. onCreateView builds a
 * component from a LikeHistoryModule tied to the current context, injects the presenter, list view
 * and adapter, hands any fetched-data listener set earlier to the presenter, and only then lets
 * the base class build the page. The base class gets its collaborators from the create* overrides,
 * which return the injected fields. A tap on the empty view asks the presenter to fetch again with
 * a loading animation.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory;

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
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class LikeHistoryFragment extends BaseRefreshReportFragment<Card> {

    @Inject
    public LikeHistoryPresenter presenter;
    @Inject
    public INewsListV2 listView;
    @Inject
    public INewsAdapter adapter;

    /**
     * Held only until onCreateView copies it into the presenter, so setOnDataFetchedSuccess must
     * be called before onCreateView for the listener to receive any data.
     */
    private LikeHistoryPresenter.OnDataFetchedSuccessListener onDataFetchedSuccessListener;

    public static LikeHistoryFragment newInstance() {
        return new LikeHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Injection runs before super.onCreateView because the create* methods below return the
        // injected fields, which are still null until inject(this) has filled them.
        LikeHistoryModule module = new LikeHistoryModule(getContext());
        RefreshComponentManager.getInstance().plusLikeHistoryComponent(module).inject(this);

        // May pass null when no listener was set; the presenter checks for null before each call.
        presenter.setOnDataFetchedSuccess(onDataFetchedSuccessListener);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        // Gives the presenter this fragment, which the presenter then returns from
        // getLifecycleOwner.
        presenter.setView(this);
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
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView = super.createEmptyView();
        // Replaces the base empty view's image and text with the icon_empty drawable and the
        // refresh_empty_retry string.
        emptyView.setErrorImg(R.drawable.icon_empty);
        emptyView.setErrorStr(getResources().getString(R.string.refresh_empty_retry));
        return emptyView;
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // Stores the result in the inherited footerView field as well as returning it; the null
        // check covers a base implementation that returns no footer.
        footerView = super.createRefreshFooter();
        if (null != footerView) {
            footerView.setLoadFinishText(R.string.refresh_list_no_more_result);
        }
        return footerView;
    }

    @Override
    public void onEmptyViewClick() {
        // Fetches again with a loading animation instead of the plain refresh that pull-to-refresh
        // uses.
        presenter.sendRequestWhenReFetch();
    }


    @Override
    public boolean allowPullToRefresh() {
        return true;
    }

    /**
     * Only takes effect if it is called before onCreateView, which is where the listener is passed
     * on.
     */
    public void setOnDataFetchedSuccess(LikeHistoryPresenter.OnDataFetchedSuccessListener listener) {
        onDataFetchedSuccessListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
