/*
 * Binds the five normal-channel use cases to the generic RefreshPresenter from the thor library,
 * typed on Card items, NormalChannelRequest requests and ChannelResponse responses. The class adds
 * no behaviour of its own. Dagger builds it through the injected constructor, and the RefreshScope
 * annotation makes a scoped component hand out one shared instance to every consumer within that
 * scope.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class NormalRefreshPresenter extends RefreshPresenter<Card, NormalChannelRequest, ChannelResponse> {

    /**
     * Each use case is marked NonNull and is supplied from the bindings of the component that owns
     * the scope.
     */
    @Inject
    public NormalRefreshPresenter(@NonNull NormalReadCacheUseCase normalReadCacheUseCase,
                                  @NonNull NormalChannelRefreshUseCase normalChannelRefreshUseCase,
                                  @NonNull NormalChannelLoadMoreUseCase normalChannelLoadMoreUseCase,
                                  @NonNull NormalChannelUpdateUseCase normalChannelUpdateUseCase,
                                  @NonNull NormalChannelGetListUseCase getListUseCase) {
        // The use cases are forwarded by position as cache read, refresh, load more, update and
        // get list. Keep this order matched to the parameter order of the superclass constructor.
        super(normalReadCacheUseCase, normalChannelRefreshUseCase, normalChannelLoadMoreUseCase,
                normalChannelUpdateUseCase, getListUseCase);
    }
}
