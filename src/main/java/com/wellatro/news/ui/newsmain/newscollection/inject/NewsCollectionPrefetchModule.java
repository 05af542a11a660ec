/*
 * Supplies a VideoCollectionPrefetchHelper tied to a single Card. It combines that card with the
 * refresh and load-more use cases that the dependency graph provides.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsCollectionPrefetchModule {

    /**
     * Card fixed at construction; every helper this module provides refers to this same card.
     */
    public final Card card;

    public NewsCollectionPrefetchModule(Card card) {
        this.card = card;
    }

    @Provides
    @RefreshScope
    public VideoCollectionPrefetchHelper providePrefetchHelper(NewsCollectionRefreshUseCase refreshUseCase,
                                                               NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        // The use cases are injected from the graph, while the card comes from this module's own
        // field.
        return new VideoCollectionPrefetchHelper(this.card, refreshUseCase, loadMoreUseCase);
    }
}
