/*
 * Refresh presenter for the insight channel, scoped to a refresh scope and built by injection. It
 * hands the five insight-specific use cases to NormalRefreshPresenter and adds no behavior of its
 * own, so cache reads, refresh, load-more, update and list fetches all run through the parent's
 * logic with insight data sources.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class InsightRefreshPresenter extends NormalRefreshPresenter {

    /**
     * Argument order must match the parent constructor: read cache, refresh, load more, update,
     * then get list.
     */
    @Inject
    public InsightRefreshPresenter(@NonNull InsightReadCacheUseCase readCacheUseCase,
                                   @NonNull InsightChannelRefreshUseCase refreshUseCase,
                                   @NonNull InsightChannelLoadMoreUseCase loadMoreUseCase,
                                   @NonNull InsightChannelUpdateUseCase updateUseCase,
                                   @NonNull InsightChannelGetListUseCase getListUseCase) {
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, getListUseCase);
    }
}
