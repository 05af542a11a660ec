/*
 * Provides three ordered transformer sets for the FM content list, bound under the update, refresh
 * and load-more qualifiers in RefreshScope. Each set starts with RemoveInvalidCardTransformer and
 * then ProcessCardListTransformer. Each also includes FMContentListRemoveInvalidCardTransformer,
 * which keeps only fm audio cards and raises NullDataException when none remain. LinkedHashSet
 * keeps the insertion order shown.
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
public class FMContentListTransformerModule {

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        set.add(new FMContentListRemoveInvalidCardTransformer<>());
        return set;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshUseCaseTransformer() {
        // The refresh set alone adds two steps: the exception-tips transformer before the fm
        // filter and ChannelRefreshSuccessTipsTransformer after it. If the set is applied in
        // iteration order, the success-tips step sees only responses that kept at least one fm
        // audio card.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        set.add(new FMStationRefreshExceptionTipsTransformer<>());
        set.add(new FMContentListRemoveInvalidCardTransformer<>());
        set.add(new ChannelRefreshSuccessTipsTransformer<>(23));
        return set;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreUseCaseTransformer() {
        // Load-more uses the same three steps as update but typed for RefreshResponse, and it has
        // neither tips transformer.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        set.add(new FMContentListRemoveInvalidCardTransformer<>());
        return set;
    }

}
