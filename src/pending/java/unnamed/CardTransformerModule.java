package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class CardTransformerModule {
    /**
     * LinkedHashSet keeps insertion order: dedup first, then the list transformer.
     */
    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>> provideRefreshTransformers() {
        // Refresh, load-more and update each get their own new set with the same two steps, one
        // per refresh scope.
        Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<>());
        transformers.add(new CardListTransformer<>());
        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>> provideLoadMoreTransformers() {
        Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<>());
        transformers.add(new CardListTransformer<>());
        return transformers;
    }

    @UpdateUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideUpdateTransformers() {
        Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<>());
        transformers.add(new CardListTransformer<>());
        return transformers;
    }
}
