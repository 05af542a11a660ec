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
import com.wellatro.thor.domain.bean.RefreshResponse;

@dagger.Module
public class TransformersModule3 {

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreTransformers() {
        // LinkedHashSet keeps insertion order, so iteration yields dedup before the list
        // transformer.
        final Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<>());
        transformers.add(new CardListTransformer<>());
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshTransformers() {
        // Refresh adds ResponseTask and RefreshTipGenerator after dedup and list transforms, in
        // that iteration order.
        final Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<>());
        transformers.add(new CardListTransformer<>());
        transformers.add(new ResponseTask<>());
        transformers.add(new RefreshTipGenerator<>(22));
        return transformers;
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideUpdateTransformers() {
        // The update set works on FlaggedItemList and ends with FMStationFilter.
        final Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<>());
        transformers.add(new CardListTransformer<>());
        transformers.add(new FMStationFilter<>());
        return transformers;
    }
}
