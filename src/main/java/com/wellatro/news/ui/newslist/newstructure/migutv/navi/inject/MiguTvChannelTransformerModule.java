/*
 * Dagger module that builds, for each refresh scope, two sets of RxJava transformers: one for the
 * Migu channel's refresh response stream and one for its card update stream. The qualifier
 * annotations tell the two sets apart. Each set holds one GenericRefreshExceptionTipsTransformer
 * typed to its stream.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class MiguTvChannelTransformerModule {

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> provideRefreshUseCaseTransformer() {
        // A LinkedHashSet iterates in insertion order, so any transformer added after this line
        // would come after the exception-tips one.
        Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> transformers = new LinkedHashSet<>();
        // This is the only entry, so the refresh set always holds exactly one transformer, and
        // each call creates a new one.
        transformers.add(new GenericRefreshExceptionTipsTransformer<MiguChannelRefreshResponse>());
        return transformers;
    }

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // The set uses the same ordering rule as the refresh set.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        // This is the same transformer class as in the refresh set, here typed for
        // UpdateResponse<Card> so it fits the update stream.
        transformers.add(new GenericRefreshExceptionTipsTransformer<UpdateResponse<Card>>());
        return transformers;
    }
}
