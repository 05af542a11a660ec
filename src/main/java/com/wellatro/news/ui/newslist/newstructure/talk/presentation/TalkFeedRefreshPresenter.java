/*
 * Hands the talk feed's refresh, load-more and update use cases to the generic RefreshPresenter,
 * typed for Card items with TalkFeedRequest and TalkFeedResponse; it adds no behaviour of its own.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedRequest;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase;

import javax.inject.Inject;

@RefreshScope
public class TalkFeedRefreshPresenter extends RefreshPresenter<Card, TalkFeedRequest, TalkFeedResponse> {

    /**
     * The injector builds this presenter and supplies all three use cases.
     */
    @Inject
    public TalkFeedRefreshPresenter(TalkFeedRefreshUseCase refreshUseCase, TalkFeedLoadMoreUseCase loadMoreUseCase, TalkFeedUpdateUseCase cardRefreshUseCase) {
        // The first and last superclass arguments are null; the use cases go in refresh,
        // load-more, update order.
        super(null, refreshUseCase, loadMoreUseCase, cardRefreshUseCase, null);
    }
}
