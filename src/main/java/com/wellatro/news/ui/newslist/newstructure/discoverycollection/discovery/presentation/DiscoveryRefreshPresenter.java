/*
 * Fixes RefreshPresenter to discovery types: Card items, DiscoveryRequest requests and
 * DiscoveryResponse results. It supplies only a read-cache use case and a refresh use case, which
 * are injected.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class DiscoveryRefreshPresenter extends RefreshPresenter<Card, DiscoveryRequest, DiscoveryResponse> {

  @Inject
  public DiscoveryRefreshPresenter(@NonNull DiscoveryReadCacheUseCase readCacheUseCase,
      @NonNull DiscoveryRefreshUseCase refreshUseCase) {
    // Only the first two base-class arguments are set; the remaining three are passed as null.
    super(readCacheUseCase, refreshUseCase, null, null, null);
  }
}
