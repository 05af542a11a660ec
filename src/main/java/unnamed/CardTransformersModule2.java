/*
 * Dagger module that supplies, within RefreshScope, three ordered sets of RxJava
 * ObservableTransformers over card responses: one for refresh, one for load-more and one for
 * update. Each provider builds a fresh LinkedHashSet, so iterating a set returns its transformers
 * in the order of the add calls. Refresh gets the longest chain: it adds ResponseTask and a
 * ChannelRefreshSuccessTipsTransformer to the steps the other two sets share, while load-more and
 * update both hold the same three transformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListRemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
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
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;

@dagger.Module
public class CardTransformersModule2 {

    @RefreshScope
    @Provides
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> refreshTransformers() {
        // Because the method carries RefreshScope, Dagger keeps the set built here for the life of
        // that scoped component and does not rebuild it for each injection.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        result.add(new ResponseTask<>());
        result.add(new FMContentListRemoveInvalidCardTransformer<>());
        // The tips transformer is built with the fixed value 23, whereas the keyword module passes
        // its sourceType at this position.
        result.add(new ChannelRefreshSuccessTipsTransformer<>(23));
        return result;
    }

    @RefreshScope
    @Provides
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> loadMoreTransformers() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        result.add(new FMContentListRemoveInvalidCardTransformer<>());
        return result;
    }

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> updateTransformers() {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        result.add(new FMContentListRemoveInvalidCardTransformer<>());
        return result;
    }
}
