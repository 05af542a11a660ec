/*
 * Provides the ordered set of RxJava transformers for FM category refresh responses, bound under
 * the RefreshUseCaseTransformers qualifier in RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class FMCategoryTransformerModule {
    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshUseCaseTransformer() {
        // LinkedHashSet keeps insertion order: invalid cards are removed first, the list is
        // processed second and the exception-tips transformer comes third. Any consumer that
        // applies the set in iteration order sees exactly that sequence. A plain HashSet would
        // lose the order.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        set.add(new FMStationRefreshExceptionTipsTransformer<>());
        return set;
    }
}
