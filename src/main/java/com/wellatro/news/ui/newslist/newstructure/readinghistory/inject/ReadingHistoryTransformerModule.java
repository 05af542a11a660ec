/*
 * Supplies the two ordered transformer sets that the reading-history refresh and load-more use
 * cases are bound to through the RefreshUseCaseTransformers and LoadMoreUseCaseTransformers
 * qualifiers. Refresh gets three transformers, while load-more gets only invalid-card removal. As
 * a result, the reading-history tip and the success tip are added on a refresh but not when a
 * further page is appended.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshTipTransformer;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class ReadingHistoryTransformerModule {

    @RefreshScope
    @Provides
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshUseCaseTransformer() {
        // A LinkedHashSet keeps insertion order, so iteration yields invalid-card removal first,
        // then the reading-history tip, then the success tip; a plain HashSet would not keep that
        // order.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ReadingHistoryRefreshTipTransformer());
        set.add(new ChannelRefreshSuccessTipsTransformer<>(15));
        return set;
    }

    @RefreshScope
    @Provides
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreUseCaseTransformer() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        return set;
    }

}
