/*
 * Builds the transformer sets applied to collection responses, one for refresh and one for
 * load-more, each under its own qualifier. Both sets hold the same two transformers in the same
 * order: invalid cards are removed first, then invalid video cards are filtered out.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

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
public class NewsCollectionListTransformerModule {

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<NewsCollectionResponse,
            NewsCollectionResponse>> provideRefreshUseCaseTransformer() {
        // LinkedHashSet keeps insertion order, so iterating the set yields the card remover before
        // the video filter. A plain HashSet would not guarantee this order.
        Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        // A new transformer instance is created each time this method runs, so the set is not
        // shared with any other set.
        set.add(new FilterOutInvalidVideoCardTransformer<>());
        return set;
    }

    @Provides
    @RefreshScope
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<NewsCollectionResponse,
            NewsCollectionResponse>> provideLoadMoreUseCaseTransformer() {
        // A separate set from the refresh one, so editing one chain leaves the other unchanged.
        Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new FilterOutInvalidVideoCardTransformer<>());
        return set;
    }
}
