/*
 * Specializes the generic RefreshPresenter for card items fetched with an EmptyRequest and
 * returned in a RefreshResponse. The constructor passes null as the first base argument and
 * forwards the data source, config and optional view-log params unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.thor.presentation.RefreshPresenter;

import unnamed.CardItem;
import unnamed.EmptyRequest;
import unnamed.RefreshConfig;
import unnamed.RefreshDataSource;
import unnamed.RefreshResponse;
import unnamed.ViewLogParams;

public class MyFollowedItemListRefreshPresenter extends RefreshPresenter<CardItem, EmptyRequest, RefreshResponse<CardItem>> {
    public MyFollowedItemListRefreshPresenter(@NonNull RefreshDataSource dataSource, @NonNull RefreshConfig config, @Nullable ViewLogParams viewLogParams) {
        super(null, dataSource, config, viewLogParams);
    }
}
