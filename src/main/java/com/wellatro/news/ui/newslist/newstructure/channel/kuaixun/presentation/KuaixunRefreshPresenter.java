/*
 * Specialises the generic RefreshPresenter for this channel, fixing its item type to Card, its
 * request type to KuaixunChannelRequest and its response type to ChannelResponse. It adds no
 * behaviour of its own. The four injected use cases, for reading the cache, refreshing, loading
 * more and updating, are handed straight to the base class, which does all the work.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class KuaixunRefreshPresenter extends RefreshPresenter<Card, KuaixunChannelRequest, ChannelResponse> {

    /**
     * All four use cases are required non-null. They reach the base class in the order cache read,
     * refresh, load more, update.
     */
    @Inject
    public KuaixunRefreshPresenter(@NonNull KuaixunChannelReadCacheUseCase readCacheUseCase,
                                   @NonNull KuaixunChannelRefreshUseCase refreshUseCase,
                                   @NonNull KuaixunChannelLoadMoreUseCase loadMoreUseCase,
                                   @NonNull KuaixunChannelUpdateUseCase updateUseCase) {
        // Nothing is supplied for the fifth base-class argument, so it receives null.
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }

}
