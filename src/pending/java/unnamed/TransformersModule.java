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
public class TransformersModule {
    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<CardListTitled, CardListTitled>> provideLoadMoreTransformers() {
        Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<CardListTitled>());
        transformers.add(new CardListTransformer<CardListTitled>());
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<CardListTitled, CardListTitled>> provideRefreshTransformers() {
        Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<CardListTitled>());
        transformers.add(new CardListTransformer<CardListTitled>());
        transformers.add(new ResponseErrorTransformer<CardListTitled>());
        return transformers;
    }


    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideUpdateTransformers() {
        Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer<FlaggedItemList<Card>>());
        transformers.add(new CardListTransformer<FlaggedItemList<Card>>());
        return transformers;
    }

}
