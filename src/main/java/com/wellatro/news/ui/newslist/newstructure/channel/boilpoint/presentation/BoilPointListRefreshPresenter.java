/*
 * Adapts the generic RefreshPresenter to this channel by wiring four use cases into it. The cards
 * are Card items, requests are BoilPointListRequest and responses are ChannelResponse.
 * BoilPointListPresenter calls it to refresh, load more and update the list.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class BoilPointListRefreshPresenter extends RefreshPresenter<Card, BoilPointListRequest, ChannelResponse> {

    /**
     * Takes the read-cache, refresh, load-more and update use cases in that order, matching the
     * order the base constructor expects.
     */
    @Inject
    public BoilPointListRefreshPresenter(@NonNull BoilPointListReadCacheUseCase readCacheUseCase,
                                         @NonNull BoilPointListRefreshUseCase refreshUseCase,
                                         @NonNull BoilPointListLoadMoreUseCase loadMoreUseCase,
                                         @NonNull BoilPointListUpdateUseCase updateUseCase) {
        // The fifth base-class argument is passed as null.
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }

}
