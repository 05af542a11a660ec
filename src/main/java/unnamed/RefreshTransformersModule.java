/*
 * Dagger module that supplies, within the refresh scope, the set of transformers for refresh
 * responses of cards, qualified so it can be injected apart from other sets of the same type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

@dagger.Module
public class RefreshTransformersModule {

    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshTransformers() {
        // A LinkedHashSet keeps insertion order, so iteration yields invalid-card removal first,
        // then list processing, then ResponseTask; a plain HashSet would not keep that order.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        transformers.add(new ResponseTask<>());
        return transformers;
    }
}
