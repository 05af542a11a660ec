/*
 * Shows the search-result channel for one keyword. newInstance stores a KeywordData in the
 * arguments, and onCreateView reads it back and chooses one of three Dagger components by content
 * type or keyword. That component injects the presenter, list, adapter and empty-view objects, and
 * the presenter is wired to them before the base fragment builds its view. The base class gets
 * those objects through the create* overrides. Loading waits for first visibility, viewed items
 * are reported when the fragment is hidden, and refresh errors arrive through setErrorMsg.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.IEmptyViewPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.keyword.inject.DaggerSearchChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.keyword.inject.DaggerSearchChannelGridComponent;
import com.wellatro.news.ui.newslist.newstructure.keyword.inject.DaggerSearchKuaiShouComponent;
import com.wellatro.news.ui.newslist.newstructure.keyword.inject.KeywordChannelModule;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class SearchChannelFragment extends BaseRefreshReportFragment<Card> implements IKeywordChannelPresenter.IKeywordChannelView {
    /**
     * Matched against the keyword, not cType, to pick the grid component.
     */
    private static final String VINE_CHANNEL_NAME = "小视频";

    @Inject
    public SearchChannelPresenter presenter;

    @Inject
    public INewsListV2 newsListView;

    @Inject
    public INewsAdapter newsAdapter;

    @Inject
    public EmptyViewWithRecommendChannelsView emptyView;

    @Inject
    public EmptyViewWithRecommendChannelPresenter emptyViewPresenter;

    /**
     * Create the fragment only through this method: both argument readers fetch "keyword_data" and
     * would throw on null arguments.
     */
    public static SearchChannelFragment newInstance(KeywordData keywordData) {
        SearchChannelFragment fragment = new SearchChannelFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("keyword_data", keywordData);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KeywordData keywordData = getDataFromArgs();
        KeywordChannelModule module = new KeywordChannelModule(getContext(), keywordData);
        // The literal is the receiver, so a null cType simply fails the match. This branch wins
        // even when the keyword also equals VINE_CHANNEL_NAME.
        if ("micro".equalsIgnoreCase(keywordData.cType)) {
            DaggerSearchKuaiShouComponent.builder().keywordChannelModule(module).build().inject(this);
        } else if (TextUtils.equals(VINE_CHANNEL_NAME, keywordData.keyword)) {
            DaggerSearchChannelGridComponent.builder().keywordChannelModule(module).build().inject(this);
        } else {
            DaggerSearchChannelComponent.builder().keywordChannelModule(module).build().inject(this);
        }
        // Injected fields stay null until the inject call above, so these calls must follow it.
        // The adapter and list given here are the same objects the create* overrides return.
        presenter.setView(this);
        presenter.setNewsAdapter(newsAdapter);
        presenter.setNewsListView(newsListView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoUtil.bindVideoViewToRefreshLayout(this, refreshView);
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        // SearchChannelPresenter runs the base initialize only from this call, not from its own
        // initialize override.
        presenter.firstTimeVisibleToUser();
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        // Binds the view again and hands back the same instance wired in onCreateView.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return newsAdapter;
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh is off; clicking the empty view calls presenter.clickRefresh instead.
        return false;
    }

    @Override
    public IEmptyViewPresenter.IEmptyView createEmptyView() {
        KeywordData keywordData = (KeywordData) getArguments().getSerializable("keyword_data");
        emptyViewPresenter.setEmptyViewData(EmptyViewData.fromKeywordData(keywordData));
        // View and presenter are linked in both directions before the defaults below are applied.
        emptyViewPresenter.setView(emptyView);
        emptyView.setPresenter(emptyViewPresenter);

        // setErrorMsg restores these same two ids when the network is unavailable.
        emptyView.setErrorImg(2131232151);
        emptyView.setEmptyText(ResourceUtil.getString(2131887392));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }


    /**
     * Reports the viewed items once the fragment gets hidden after having been shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && hasEverBeenVisibleToUser()) {
            presenter.reportViewedIdsInNewsList();
        }
    }

    @Override
    public void onEmptyViewClick() {
        presenter.clickRefresh();
    }

    /**
     * Called from SearchChannelPresenter.onRefreshFail with the exception's content tip. The text
     * is always stored through setErrorStr but is displayed only when a network is available.
     * Offline, the createEmptyView defaults are shown instead.
     */
    public void setErrorMsg(String errorMsg) {
        emptyView.setErrorStr(errorMsg);
        if (NetworkUtil.isNetworkAvailable()) {
            emptyView.setErrorImg(2131231905);
            emptyView.setEmptyText(errorMsg);
        } else {
            emptyView.setErrorImg(2131232151);
            emptyView.setEmptyText(ResourceUtil.getString(2131887392));
        }
    }

    @Override
    public Context context() {
        // Returns null while the fragment is detached from its activity.
        return getActivity();
    }

    public KeywordData getDataFromArgs() {
        return (KeywordData) getArguments().getSerializable("keyword_data");
    }
}
