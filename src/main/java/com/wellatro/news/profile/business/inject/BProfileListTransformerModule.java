/*
 * Supplies the RxJava transformer sets used by the update, refresh and load-more use cases, each
 * picked out by its qualifier annotation. All three sets hold the same two steps in the same
 * order: RemoveInvalidCardTransformer, then ProcessCardListTransformer. Only the stream element
 * type differs, UpdateResponse of Card for update and BProfileResponse for the other two. Each set
 * is @RefreshScope, so it is built once per component instance.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.domain.BProfileResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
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
public class BProfileListTransformerModule {

    @UpdateUseCaseTransformers
    @Provides
    @RefreshScope
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
    provideUpdateUseCaseTransformer() {
        // LinkedHashSet iterates in insertion order, so a consumer walking the set meets
        // invalid-card removal before card processing; a plain HashSet would not fix that order.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new
                LinkedHashSet<>();
        // Each set gets new transformer instances of its own, so no transformer object is shared
        // between the three sets.
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<BProfileResponse, BProfileResponse>> provideRefreshUseCaseTransformer() {
        // Same two steps as the update set, typed for BProfileResponse so that refresh results
        // pass through them.
        Set<ObservableTransformer<BProfileResponse, BProfileResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }

    @RefreshScope
    @LoadMoreUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<BProfileResponse, BProfileResponse>> provideLoadMoreUseCaseTransformer() {
        // Load-more builds its own instances in the same order, so paged results are filtered and
        // processed the same way as refresh results.
        Set<ObservableTransformer<BProfileResponse, BProfileResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }

}
