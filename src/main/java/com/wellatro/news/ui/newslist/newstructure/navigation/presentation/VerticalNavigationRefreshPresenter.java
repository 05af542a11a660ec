/*
 * Binds the generic refresh presenter to FullContentNaviItem items, VerticalNavigationRequest
 * requests and RefreshResponse results, using VerticalNavigationRefreshUseCase to load data. Only
 * the use case is passed to the superclass, and the other four constructor arguments are given as
 * null.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class VerticalNavigationRefreshPresenter extends RefreshPresenter<FullContentNaviItem, VerticalNavigationRequest, RefreshResponse<FullContentNaviItem>> {

    @Inject
    public VerticalNavigationRefreshPresenter(@NonNull VerticalNavigationRefreshUseCase refreshUseCase) {
        super(null, refreshUseCase, null, null, null);
    }
}
