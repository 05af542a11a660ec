/*
 * Provides two refresh-scoped Dagger sets of stream transformers, one for refresh requests and one
 * for flagged card lists, each holding a single error-response transformer.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class TransformerModule2 {
    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UseCaseRequest, UseCaseRequest>> provideRefreshTransformers() {
        // A LinkedHashSet keeps insertion order, so anything added later follows this transformer
        // when the set is iterated; each call builds a new set.
        LinkedHashSet<ObservableTransformer<UseCaseRequest, UseCaseRequest>> set = new LinkedHashSet<>();
        set.add(new ResponseErrorTransformer<>());
        return set;
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideUpdateTransformers() {
        LinkedHashSet<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> set = new LinkedHashSet<>();
        set.add(new ResponseErrorTransformer<>());
        return set;
    }
}
