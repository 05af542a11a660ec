/*
 * Builds the ordered transformer sets applied to the update, refresh and load-more use-case
 * streams. Each set removes invalid cards, then processes the card list, then ends with a
 * PushNewsListTransformer. That last transformer's flag comes from whether the RefreshData carries
 * push metadata. Only the refresh set adds an exception-tips transformer, placed before the push
 * transformer. Each call builds a new set, and the component caches the first one.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.transformer.PushNewsListTransformer;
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
public class PushNewsListTransformerModule {

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(
            RefreshData refreshData) {
        // A raw LinkedHashSet accepts the differently-typed transformer instances without exact
        // generic matching. It keeps insertion order, so iteration visits them in the order added.
        Set transformers = new LinkedHashSet();
        //remove invalid cards
        transformers.add(new RemoveInvalidCardTransformer<>());
        //deal with card list in response object
        transformers.add(new ProcessCardListTransformer<>());
        // The flag is true only when both refreshData and its pushMeta are non-null. For example,
        // a null refreshData gives false and never dereferences pushMeta.
        transformers.add(new PushNewsListTransformer<>(refreshData != null && refreshData.pushMeta != null));

        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> provideRefreshUseCaseTransformer(RefreshData refreshData) {
        // The refresh set holds four transformers, one more than the update and load-more sets.
        Set transformers = new LinkedHashSet();
        //remove invalid cards
        transformers.add(new RemoveInvalidCardTransformer<>());
        //deal with card list in response object
        transformers.add(new ProcessCardListTransformer<>());
        //deal with exception
        transformers.add(new GenericRefreshExceptionTipsTransformer<>());
        // The same null-guarded pushMeta check as in the update set, so a RefreshData without push
        // metadata passes false.
        transformers.add(new PushNewsListTransformer<>(refreshData != null && refreshData.pushMeta != null));

        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> provideLoadMoreUseCaseTransformer(
            RefreshData refreshData) {
        // The load-more set has the same three transformers in the same order as the update set,
        // but is typed for PushNewsListResponse.
        Set transformers = new LinkedHashSet();
        //remove invalid cards
        transformers.add(new RemoveInvalidCardTransformer<>());
        //deal with card list in response object
        transformers.add(new ProcessCardListTransformer<>());
        // The flag again needs both refreshData and refreshData.pushMeta to be non-null.
        transformers.add(new PushNewsListTransformer<>(refreshData != null && refreshData.pushMeta != null));

        return transformers;
    }
}
