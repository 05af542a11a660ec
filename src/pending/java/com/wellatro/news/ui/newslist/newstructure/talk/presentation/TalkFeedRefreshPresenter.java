package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

import unnamed.CardRefreshUseCase4;
import unnamed.CardRefreshUseCase6;
import unnamed.RefreshLoadMoreUseCase;
import unnamed.TalkFeedRequest;
import unnamed.TalkFeedResult;

@RefreshScope
public class TalkFeedRefreshPresenter extends RefreshPresenter<Card, TalkFeedRequest, TalkFeedResult> {

    @Inject
    public TalkFeedRefreshPresenter(CardRefreshUseCase4 refreshUseCase, RefreshLoadMoreUseCase loadMoreUseCase, CardRefreshUseCase6 cardRefreshUseCase) {
        // Passes null for the first and last base-class arguments. Only the three injected use
        // cases are supplied.
        super(null, refreshUseCase, loadMoreUseCase, cardRefreshUseCase, null);
    }
}
