/*
 * Builds ordered sets of RxJava ObservableTransformer that post-process responses on three paths:
 * card updates, refresh and load more. Each method returns a new LinkedHashSet holding new
 * transformer instances on every call, so no set is shared between calls. Refresh gets the same
 * two card transformers as the other paths plus GenericRefreshExceptionTipsTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class ThemeDiscoverListTransformerModule {

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // LinkedHashSet keeps insertion order, so iterating the set yields the invalid-card
        // remover before the card-list processor.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer());
        transformers.add(new ProcessCardListTransformer());
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> provideRefreshUseCaseTransformer() {
        Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer());
        transformers.add(new ProcessCardListTransformer());
        // Added last, so in iteration order it follows the two card transformers; of the three
        // sets, only the refresh set contains it.
        transformers.add(new GenericRefreshExceptionTipsTransformer());
        return transformers;
    }

    @RefreshScope
    @LoadMoreUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> provideLoadMoreUseCaseTransformer() {
        // Same two transformers in the same order as the refresh set, but without the refresh tips
        // step.
        Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer());
        transformers.add(new ProcessCardListTransformer());
        return transformers;
    }


}
