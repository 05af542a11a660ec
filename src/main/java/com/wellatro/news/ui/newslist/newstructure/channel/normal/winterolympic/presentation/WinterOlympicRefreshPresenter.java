/*
 * Specialises the generic RefreshPresenter to olympic channel data: Card items,
 * NormalChannelRequest requests and ChannelResponse results. Its constructor hands the base class
 * four olympic use cases, for reading the cache, refreshing, loading more and updating.
 * WinterOlympicChannelPresenter drives this object through refreshDataWithRequest,
 * loadMoreDataWithRequest, refreshWithLoadingAnimation and updateData.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class WinterOlympicRefreshPresenter
        extends RefreshPresenter<Card, NormalChannelRequest, ChannelResponse> {

    @Inject
    public WinterOlympicRefreshPresenter(@NonNull WinterOlympicReadCacheUseCase readCacheUseCase,
                                         @NonNull WinterOlympicRefreshUseCase refreshUseCase,
                                         @NonNull WinterOlympicLoadMoreUseCase loadMoreUseCase,
                                         @NonNull WinterOlympicUpdateUseCase updateUseCase) {
        // Passes null as the base class's fifth constructor argument; only the four use cases
        // above are supplied.
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
