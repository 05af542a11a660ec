/*
 * Binds the profile refresh, load-more and update use cases into a RefreshPresenter typed for Card
 * items, BProfileRequest and BProfileResponse. The first and last constructor slots receive null,
 * so whatever those slots configure is absent for this feed.
 */
package com.wellatro.news.profile.business.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.domain.BProfileLoadMoreUseCase;
import com.wellatro.news.profile.business.domain.BProfileRefreshUseCase;
import com.wellatro.news.profile.business.domain.BProfileRequest;
import com.wellatro.news.profile.business.domain.BProfileResponse;
import com.wellatro.news.profile.business.domain.BProfileUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class BProfileFeedRefreshPresenter extends RefreshPresenter<Card, BProfileRequest, BProfileResponse> {
    @Inject
    public BProfileFeedRefreshPresenter(@NonNull BProfileRefreshUseCase refreshUseCase,
                                        @NonNull BProfileLoadMoreUseCase loadMoreUseCase,
                                        @NonNull BProfileUpdateUseCase updateUseCase) {
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
