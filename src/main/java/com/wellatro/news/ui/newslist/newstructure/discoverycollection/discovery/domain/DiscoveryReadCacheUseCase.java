package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.ReadCacheUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * Reads the cached cards of the discovery page.
 */
@RefreshScope
public class DiscoveryReadCacheUseCase extends ReadCacheUseCase<Card> {

    @Inject
    public DiscoveryReadCacheUseCase(DiscoveryRepository repository,
            @IO Scheduler threadScheduler,
            @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
