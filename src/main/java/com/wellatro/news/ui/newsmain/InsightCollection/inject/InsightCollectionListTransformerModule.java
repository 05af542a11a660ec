/*
 * Supplies the two ordered sets of response transformers used by the refresh and the load-more use
 * cases. Each set holds the same two transformers in the same order. The qualifier annotations
 * keep the two sets apart, so each use case receives its own instance.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import com.wellatro.news.ui.content.video.vine.inject.transformer.FilterOutInvalidVideoCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class InsightCollectionListTransformerModule {

    /**
     * Transformers used by the refresh use case; the qualifier tells this set apart from the
     * load-more set of the same type.
     */
    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> provideRefreshUseCaseTransformer() {
        // LinkedHashSet iterates in insertion order, so the invalid-card transformer always comes
        // before the video-card filter for any consumer that applies them in iteration order.
        Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new FilterOutInvalidVideoCardTransformer<>());
        return set;
    }

    /**
     * Transformers used by the load-more use case; it builds the same two entries as the refresh
     * set, but as a separate set object.
     */
    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> provideLoadMoreUseCaseTransformer() {
        Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new FilterOutInvalidVideoCardTransformer<>());
        return set;
    }


}
