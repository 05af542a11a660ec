/*
 * Supplies the transformer sets for the update and refresh use cases, each holding one
 * RemoveInvalidCardTransformer. The two qualifier annotations keep the two Set bindings apart.
 * Because the component wraps each binding in DoubleCheck, there is one set of each kind per
 * component.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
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
public class MyFollowedItemTransformerModule {

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // A LinkedHashSet keeps insertion order, so if the consumer walks the set, any
        // transformers added later are met in the order they were added.
        final LinkedHashSet<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        return result;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshUseCaseTransformer() {
        // This is a set separate from the update one, because its elements transform
        // RefreshResponse instead of UpdateResponse and the two are not interchangeable.
        final LinkedHashSet<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        return result;
    }

}
