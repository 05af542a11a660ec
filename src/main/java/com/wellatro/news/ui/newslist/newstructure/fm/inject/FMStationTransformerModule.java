/*
 * Declares the ordered RxJava transformer chains that a refresh-scoped Dagger graph supplies for
 * FM station update, refresh and load-more responses, each set told apart by its qualifier
 * annotation. Every chain starts by removing invalid cards and processing the card list. After
 * that, update drops unbooked FM cards, refresh adds exception and success tips, and load-more
 * stops. Each method builds a new set when called; any reuse comes from the @RefreshScope binding.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class FMStationTransformerModule {
    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // LinkedHashSet iterates in insertion order, so reordering these add calls changes the
        // order in which an iterating consumer meets the transformers.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<UpdateResponse<Card>>());
        transformerSet.add(new ProcessCardListTransformer<UpdateResponse<Card>>());
        // Only the update chain removes FM cards whose channel is not booked; the refresh and
        // load-more chains keep them.
        transformerSet.add(new RemoveNotBookedFMCardTransformer<UpdateResponse<Card>>());
        return transformerSet;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshUseCaseTransformer() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<RefreshResponse<Card>>());
        transformerSet.add(new ProcessCardListTransformer<RefreshResponse<Card>>());
        transformerSet.add(new FMStationRefreshExceptionTipsTransformer<RefreshResponse<Card>>());
        transformerSet.add(new ChannelRefreshSuccessTipsTransformer<RefreshResponse<Card>>(22));
        return transformerSet;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreUseCaseTransformer() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformerSet = new LinkedHashSet<>();
        // Load-more gets only the two common steps, with no tips and no booking filter.
        transformerSet.add(new RemoveInvalidCardTransformer<RefreshResponse<Card>>());
        transformerSet.add(new ProcessCardListTransformer<RefreshResponse<Card>>());
        return transformerSet;
    }
}
