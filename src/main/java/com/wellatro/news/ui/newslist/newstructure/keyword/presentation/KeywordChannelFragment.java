/*
 * Hosts one keyword channel as a refreshable card list. The KeywordData given to newInstance
 * travels in the fragment arguments. onCreateView reads that data back, builds the injection
 * component, and wires the presenter to this fragment, the list view and the adapter before
 * calling the base onCreateView. The create* overrides return those injected objects to the base
 * class. Pull-to-refresh is disabled, and a tap on the empty view refetches with the loading
 * animation. Each completed refresh is logged with its outcome and a duration bucket.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.keyword.inject.DaggerKeywordChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.keyword.inject.KeywordChannelModule;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

public class KeywordChannelFragment extends BaseRefreshReportFragment<Card> implements IKeywordChannelPresenter.IKeywordChannelView, RefreshView.OnForceRefreshCompleteListener {

    @Inject
    public KeywordChannelPresenter presenter;
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public INewsAdapter newsAdapter;
    /**
     * Must be set through setOnKeywordInfoUpdateListener before onCreateView, because it is copied
     * to the presenter only there. A listener set later does not reach the presenter.
     */
    private KeywordChannelPresenter.OnKeywordInfoUpdateListener onKeywordInfoUpdateListener;

    public static KeywordChannelFragment newInstance(KeywordData keywordData) {
        KeywordChannelFragment fragment = new KeywordChannelFragment();

        Bundle args = new Bundle();
        // KeywordData is Serializable, so it can be kept in the arguments Bundle, which Android
        // restores when the fragment is recreated.
        args.putSerializable(KeywordData.KEYWORD_DATA, keywordData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        KeywordChannelModule module = new KeywordChannelModule(getContext(), getDataFromArgs());
        // Fills presenter, newsListView and newsAdapter. A new component is built on each
        // onCreateView call.
        DaggerKeywordChannelComponent.builder().keywordChannelModule(module).build().inject(this);
        presenter.setOnKeywordInfoUpdateListener(onKeywordInfoUpdateListener);
        // The view is set before setNewsListView, because that call registers the scroll listener,
        // and scroll reporting dereferences the view.
        presenter.setView(this);
        presenter.setNewsAdapter(newsAdapter);
        presenter.setNewsListView(newsListView);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached after super.onCreateView, so that the base class's refreshView is in place.
        refreshView.setOnForceRefreshCompleteListener(this);
        return view;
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
        // The adapter receives the presenter before it is handed to the base class.
        newsAdapter.setPresenter(presenter);
        return newsAdapter;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView = super.createEmptyView();
        // Replaces the base error text with a string resource looked up by numeric id.
        emptyView.setErrorStr(getResources().getString(2131886600));
        return emptyView;
    }

    public void setOnKeywordInfoUpdateListener(KeywordChannelPresenter.OnKeywordInfoUpdateListener l) {
        this.onKeywordInfoUpdateListener = l;
    }

    public KeywordData getDataFromArgs() {
        // Arguments exist only when the fragment was made through newInstance. On a fragment
        // created any other way, getArguments() returns null and this call throws.
        return (KeywordData) getArguments().getSerializable(KeywordData.KEYWORD_DATA);
    }

    @Override
    public Context context() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onUseRefreshCompleteFunction(RefreshState currentState, RefreshState previousState, boolean isSuccess) {

    }

    @Override
    public void onRefreshComplete(long pullDownTime, boolean isLoadSuccess) {
        // Buckets pullDownTime into ranges. For example, 450 on a successful load logs
        // success_refresh_duration_3 with duration_300~600. Zero or negative times fail every
        // range check and, like values above 20000, fall into duration_20000~.
        String result = isLoadSuccess ? "success" : "fail";
        if (pullDownTime > 0 && pullDownTime <= 300) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_0~300");
        } else if (pullDownTime > 300 && pullDownTime <= 600) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_300~600");
        } else if (pullDownTime > 600 && pullDownTime <= 1000) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_600~1000");
        } else if (pullDownTime > 1000 && pullDownTime <= 2000) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_1000~2000");
        } else if (pullDownTime > 2000 && pullDownTime <= 5000) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_2000~5000");
        } else if (pullDownTime > 5000 && pullDownTime <= 10000) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_5000~10000");
        } else if (pullDownTime > 10000 && pullDownTime <= 20000) {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_10000~20000");
        } else {
            ReportProxy.logEventWithParam(null, "keywordRefreshDuration", result + "_refresh_duration_3", "duration_20000~");
        }
    }

    @Override
    public void onForceRefreshComplete1(boolean success, RefreshState currentState, RefreshState oldRefreshState) {

    }

    @Override
    public void onForceRefreshComplete2(boolean success, RefreshState currentState, RefreshState oldRefreshState) {

    }

    @Override
    public void onForceRefreshComplete3(boolean success, RefreshState currentState, RefreshState oldRefreshState) {

    }

}
