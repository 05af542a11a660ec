/*
 * Refresh presenter for the followed list. It passes only the refresh and update use cases to
 * RefreshPresenter and fills the other three constructor slots with null.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class FollowedItemListRefreshPresenter extends RefreshPresenter<Card, FollowedWemediaRequest, RefreshResponse<Card>> {
    /**
     * FollowedItemListPresenter drives this class with FollowedWemediaRequest objects built from
     * its utk.
     */
    @Inject
    public FollowedItemListRefreshPresenter(@NonNull FollowedWemediaListRefreshUseCase refreshUseCase, @NonNull FollowedWemediaListUpdateUseCase updateUseCase) {
        super(null, refreshUseCase, null, updateUseCase, null);
    }
}
