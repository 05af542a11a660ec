/*
 * Drives the search channel's list on top of BaseKeywordChannelPresenter, adding viewed-item
 * reporting and first-screen tracking. Its initialize override only enables reporting; the base
 * initialization runs later from firstTimeVisibleToUser, which the fragment calls on first
 * visibility. Refresh, load-more and destroy each end by reporting the adapter's items, and scroll
 * events feed both tracking use cases. The fragment passed to setView serves as the LifecycleOwner
 * and receives error messages, so setView must run before destroy or onRefreshFail.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.FirstScreenVisibilityUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class SearchChannelPresenter extends BaseKeywordChannelPresenter implements ISearchChannelPresenter {
    private final FirstScreenVisibilityUseCase firstScreenVisibilityUseCase;
    private final ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase;
    /**
     * The same object as the base view, kept with its concrete type for setErrorMsg,
     * hasEverBeenVisibleToUser and the lifecycle owner.
     */
    private SearchChannelFragment searchChannelView;

    @Inject
    public SearchChannelPresenter(KeywordData keywordData,
                                  KeywordRefreshPresenter refreshPresenter,
                                  IncreaseRefCountUseCase increaseRefCountUseCase,
                                  DecreaseRefCountUseCase decreaseRefCountUseCase,
                                  ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                  FirstScreenVisibilityUseCase firstScreenVisibilityUseCase) {
        super(keywordData, refreshPresenter, increaseRefCountUseCase, decreaseRefCountUseCase);
        this.firstScreenVisibilityUseCase = firstScreenVisibilityUseCase;
        this.reportViewedIdsInNewsListUseCase = reportViewedIdsInNewsListUseCase;
    }

    public void setView(SearchChannelFragment searchChannelView) {
        super.setView(searchChannelView);
        this.searchChannelView = searchChannelView;
    }

    @Override
    public void initialize() {
        reportViewedIdsInNewsListUseCase.setAllowReport();
    }

    public void firstTimeVisibleToUser() {
        // Calls the base initialize directly, bypassing this class's override.
        super.initialize();
    }

    @Override
    public void onRefresh() {
        // The search-id flag is raised before the base refresh starts, and the viewed-items report
        // follows it.
        SearchActionTraceUtil.getInstance().setNeedUpdatePageSearchId(true);
        super.onRefresh();
        reportViewedIdsInNewsList();
    }

    @Override
    public void onLoadMore() {
        SearchActionTraceUtil.getInstance().setNeedUpdatePageSearchId(true);
        super.onLoadMore();
        reportViewedIdsInNewsList();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Items are reported only if the fragment was ever shown, and always before the use case
        // is disposed.
        if (searchChannelView.hasEverBeenVisibleToUser()) {
            reportViewedIdsInNewsList();
        }
        reportViewedIdsInNewsListUseCase.dispose();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return searchChannelView;
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        super.onRefreshFail(throwable);
        // Only BaseFetchDataFailException carries a content tip. Other failures leave the empty
        // view's text unchanged.
        if (throwable instanceof BaseFetchDataFailException) {
            String contentTip = ((BaseFetchDataFailException) throwable).contentTip();
            searchChannelView.setErrorMsg(contentTip);
        }
    }

    @Override
    public void reportViewedIdsInNewsList() {
        List<Object> list = new ArrayList<>();
        // Copies every adapter item in index order. With no items, the report receives an empty
        // list and a count of 0.
        for (int i = 0; i < newsAdapter.getNewsCount(); i++) {
            list.add(newsAdapter.getNewsItem(i));
        }
        reportViewedIdsInNewsListUseCase.report(newsListView.getLastVisiblePos(),
                newsAdapter.getNewsCount(),
                list);
    }

    @Override
    public void onScroll(INewsListV2 view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
        firstScreenVisibilityUseCase.onScroll(firstVisibleItem, visibleItemCount);
        // The last visible index is first plus count minus one. For example, firstVisibleItem 4
        // and visibleItemCount 3 give 6.
        reportViewedIdsInNewsListUseCase.onListScroll(firstVisibleItem + visibleItemCount - 1);
    }

    @Override
    public int getOnlineActionSrc() {
        return 8;
    }
}
