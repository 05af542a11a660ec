/*
 * Supplies Dagger with three ordered sets of RxJava ObservableTransformer instances, one each for
 * the load-more, refresh and update use cases. The sets are told apart by qualifier annotations,
 * because two of them share exactly the same type.
 */
package unnamed;

import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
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
    /**
     * The load-more and refresh sets have identical types, so without their distinct qualifiers
     * Dagger could not tell the two bindings apart.
     */
    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<CardListTitled, CardListTitled>> provideLoadMoreTransformers() {
        // LinkedHashSet keeps insertion order, so iterating the set yields the transformers in the
        // order they are added below.
        Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<CardListTitled>());
        transformers.add(new ProcessCardListTransformer<CardListTitled>());
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<CardListTitled, CardListTitled>> provideRefreshTransformers() {
        Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<CardListTitled>());
        transformers.add(new ProcessCardListTransformer<CardListTitled>());
        // The refresh set differs from the load-more set only by this third transformer, which
        // iterates after the other two.
        transformers.add(new ResponseErrorTransformer<CardListTitled>());
        return transformers;
    }


    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateTransformers() {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<UpdateResponse<Card>>());
        transformers.add(new ProcessCardListTransformer<UpdateResponse<Card>>());
        return transformers;
    }

}
