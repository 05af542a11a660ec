/*
 * Binds the popular channel's use cases into the generic RefreshPresenter for Card items,
 * PopularChannelRequest and ChannelResponse. The read-cache and update use cases may be null,
 * while refresh and load-more are required. The fifth base-class argument is always passed as
 * null. PopularChannelPresenter and PopularChannelRefreshHeaderManager receive this instance by
 * injection and send their requests and header views through it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class PopularRefreshPresenter extends RefreshPresenter<Card, PopularChannelRequest, ChannelResponse> {

    @Inject
    public PopularRefreshPresenter(@Nullable PopularChannelReadCacheUseCase readCacheUseCase,
                                   @NonNull PopularChannelRefreshUseCase refreshUseCase,
                                   @NonNull PopularChannelLoadMoreUseCase loadMoreUseCase,
                                   @Nullable PopularChannelUpdateUseCase updateUseCase) {
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
