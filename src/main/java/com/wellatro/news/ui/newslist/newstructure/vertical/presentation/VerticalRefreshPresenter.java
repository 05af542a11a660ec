/*
 * Wires the vertical-feed refresh, load-more and update use cases into the shared RefreshPresenter
 * base class. Card lists for a VerticalRequest then flow through that base class's request and
 * response handling. Instances are supplied by injection within the RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRequest;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class VerticalRefreshPresenter extends
        RefreshPresenter<Card, VerticalRequest, RefreshResponse<Card>> {
    @Inject
    public VerticalRefreshPresenter(@NonNull VerticalRefreshUseCase refreshUseCase,
                                    @NonNull VerticalLoadMoreUseCase loadMoreUseCase,
                                    @NonNull VerticalUpdateUseCase updateUseCase) {
        // The first and last base-class slots get null, so only the three use cases passed here
        // are wired in. How those null slots are treated is decided by RefreshPresenter.
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
