/*
 * Refresh presenter for reading history that specialises RefreshPresenter to Card items,
 * RefreshRequest and RefreshResponse<Card>, with all behaviour inherited.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ReadingHistoryRefreshPresenter extends RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> {


    @Inject
    public ReadingHistoryRefreshPresenter(@NonNull ReadingHistoryRefreshUseCase refreshUseCaseUseCase,
                                          @NonNull ReadingHistoryLoadMoreUseCase loadMoreUseCase) {
        // Only the injected refresh and load-more use cases are passed to the base constructor;
        // the first, fourth and fifth arguments are null.
        super(null, refreshUseCaseUseCase, loadMoreUseCase, null, null);
    }
}
