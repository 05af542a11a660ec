/*
 * Supplies the stream transformers applied to update, refresh and load-more results of the talk
 * feed. Each set is a new LinkedHashSet holding a RemoveInvalidCardTransformer followed by an
 * ExcludeInvalidCardTransformer, so iteration yields them in that order. The qualifier annotations
 * keep the three bindings apart, since refresh and load-more have the same set type.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.talk.transformer.ExcludeInvalidCardTransformer;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class TalkFeedTransformerModule {

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // A LinkedHashSet keeps insertion order, so RemoveInvalidCardTransformer stays ahead of
        // ExcludeInvalidCardTransformer when the set is iterated.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<>());
        transformerSet.add(new ExcludeInvalidCardTransformer<UpdateResponse<Card>>());
        return transformerSet;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> provideRefreshUseCaseTransformer() {
        // Same pair as the update set, but typed on TalkFeedResponse rather than UpdateResponse,
        // so the output keeps the talk-specific response type.
        Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<>());
        transformerSet.add(new ExcludeInvalidCardTransformer<TalkFeedResponse>());
        return transformerSet;
    }

    @RefreshScope
    @LoadMoreUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> provideLoadMoreUseCaseTransformer() {
        Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<>());
        transformerSet.add(new ExcludeInvalidCardTransformer<TalkFeedResponse>());
        return transformerSet;
    }
}
