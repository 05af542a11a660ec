/*
 * Dagger module that supplies the transformer sets for refreshing a card list and for loading more
 * of it, each bound under its own qualifier. Both sets hold the same two steps: drop invalid
 * cards, then process the list.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class UseCaseTransformersModule {

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<CardListState, CardListState>> provideRefreshTransformers() {
        // A LinkedHashSet keeps insertion order, so iteration yields the removal step before the
        // processing step.
        Set<ObservableTransformer<CardListState, CardListState>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<>());
        transformerSet.add(new ProcessCardListTransformer<>());
        return transformerSet;
    }

    @RefreshScope
    @LoadMoreUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<CardListState, CardListState>> provideLoadMoreTransformers() {
        Set<ObservableTransformer<CardListState, CardListState>> transformerSet = new LinkedHashSet<>();
        transformerSet.add(new RemoveInvalidCardTransformer<>());
        transformerSet.add(new ProcessCardListTransformer<>());
        return transformerSet;
    }
}
