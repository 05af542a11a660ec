/*
 * Dagger module that gives each card use case (refresh, read cache, load more, update) its own set
 * of Rx transformers over that use case's response type. Each set is bound under its qualifier
 * annotation and scoped to RefreshScope, so Dagger reuses one set for the life of that scope. Each
 * provider fills a LinkedHashSet, which keeps insertion order for whoever iterates it. Every set
 * starts by removing invalid cards and then processing the card list.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

@dagger.Module
public class TransformerModule {

    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshTransformers() {
        // A LinkedHashSet iterates in insertion order: invalid-card removal, list processing,
        // error handling, then success tips. A plain HashSet would lose that order.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        set.add(new ResponseErrorTransformer<>());
        // Only the refresh set adds error handling and the success-tips step. The other three sets
        // stop after the two card steps.
        set.add(new ChannelRefreshSuccessTipsTransformer<>(14));
        return set;
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheTransformers() {
        // Cached reads get no error transformer and no success tips, only the card cleanup steps.
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        return set;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreTransformers() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        return set;
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateTransformers() {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        return set;
    }
}
