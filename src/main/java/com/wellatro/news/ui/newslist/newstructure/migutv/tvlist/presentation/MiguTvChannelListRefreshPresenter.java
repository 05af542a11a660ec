/*
 * Connects the four tvlist use cases to the shared RefreshPresenter logic for Card lists requested
 * with MiguChannelListRequest and answered with MiguChannelRefreshResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.domain.usecase.rightchannel.MiguTvChannelListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguChannelListRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class MiguTvChannelListRefreshPresenter extends RefreshPresenter<Card, MiguChannelListRequest, MiguChannelRefreshResponse> {

    @Inject
    public MiguTvChannelListRefreshPresenter(@NonNull MiguTvChannelListRefreshUseCase refreshUseCase, @NonNull MiguTvChannelListLoadMoreUseCase loadMoreUseCase, @NonNull MiguTvChannelListUpdateUseCase updateUseCase, @NonNull MiguTvChannelGetListUseCase getListUseCase) {
        // The base class receives null first, then the use cases in the order refresh, load-more,
        // update, get-list; the load-more use case comes from the rightchannel package, not
        // tvlist.
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, getListUseCase);
    }
}
