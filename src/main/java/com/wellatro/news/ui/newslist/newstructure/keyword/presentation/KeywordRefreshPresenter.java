/*
 * Binds the keyword channel's refresh, load-more and update use cases into the generic
 * RefreshPresenter, which the keyword presenter calls to refresh, load more or update. Under
 * RefreshScope, a single instance is shared with everything else injected in that scope.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordRequest;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class KeywordRefreshPresenter extends RefreshPresenter<Card, KeywordRequest, KeywordResponse> {

    @Inject
    public KeywordRefreshPresenter(@NonNull KeywordChannelRefreshUseCase refreshUseCase,
                                   @NonNull KeywordChannelLoadMoreUseCase loadMoreUseCase,
                                   @NonNull KeywordChannelUpdateUseCase updateUseCase) {
        // The first and last base-constructor arguments are passed as null. RefreshPresenter
        // decides how it handles their absence.
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
