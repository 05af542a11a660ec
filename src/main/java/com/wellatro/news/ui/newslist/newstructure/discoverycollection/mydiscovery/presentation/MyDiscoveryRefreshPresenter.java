/*
 * A refresh presenter typed to ThemeSubscribedChannel items, MyDiscoveryRequest requests and
 * MyDiscoveryResponse responses, built only from the injected MyDiscoveryRefreshUseCase.
 * MyDiscoveryPresenter receives it by injection, registers listeners on it and drives refreshes
 * through it.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryResponse;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class MyDiscoveryRefreshPresenter extends RefreshPresenter<ThemeSubscribedChannel, MyDiscoveryRequest, MyDiscoveryResponse> {

    @Inject
    public MyDiscoveryRefreshPresenter(@NonNull MyDiscoveryRefreshUseCase refreshUseCase) {
        // Only the second base-constructor argument is supplied; the other four are passed as
        // null.
        super(null, refreshUseCase, null, null, null);
    }
}
