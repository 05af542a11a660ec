/*
 * Specialises the generic refresh presenter for history cards, history requests and history
 * responses. It wires in the refresh, load-more and get-list use cases that MiguHistoryPresenter
 * triggers through its refresh, load-more and reload calls.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class MiguHistoryRefreshPresenter extends RefreshPresenter<Card, MiguHistoryRequest, MiguHistoryResponse> {
    @Inject
    public MiguHistoryRefreshPresenter(@NonNull MiguHistoryRefreshUseCase refreshUseCase,
                                       @NonNull MiguHistoryLoadMoreUseCase loadMoreUseCase,
                                       @NonNull MiguHistoryGetListUseCase getListUseCase) {
        // Null goes into the first and fourth base-class slots, so only these three use cases are
        // supplied to the base presenter.
        super(null, refreshUseCase, loadMoreUseCase, null, getListUseCase);
    }
}
