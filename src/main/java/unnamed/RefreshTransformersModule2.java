/*
 * Dagger module that builds, per refresh scope, the ordered transformer sets for the refresh,
 * load-more and update use cases, told apart by their qualifier annotations. Each set drops
 * invalid cards, then processes the card list, and ends with a PushNewsListTransformer. Only the
 * refresh set adds ResponseErrorTransformer, just before that last step.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushnews.transformer.PushNewsListTransformer;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class RefreshTransformersModule2 {

    @Provides
    @RefreshUseCaseTransformers
    @RefreshScope
    public Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> provideRefreshTransformers(RefreshData refreshData) {
        // LinkedHashSet keeps insertion order, so anyone iterating the set sees the transformers
        // in the order they are added below.
        Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer());
        transformers.add(new ProcessCardListTransformer());
        // Only the refresh set includes the error transformer, placed after card processing and
        // before the push step.
        transformers.add(new ResponseErrorTransformer<>());
        // The flag is true only when refreshData and its pushMeta are both non-null, so a missing
        // refreshData gives false rather than failing.
        transformers.add(new PushNewsListTransformer(refreshData != null && refreshData.pushMeta != null));
        return transformers;
    }

    @Provides
    @LoadMoreUseCaseTransformers
    @RefreshScope
    public Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> provideLoadMoreTransformers(RefreshData refreshData) {
        Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer());
        transformers.add(new ProcessCardListTransformer());
        // Same flag rule as the refresh set, with no error transformer in this set.
        transformers.add(new PushNewsListTransformer(refreshData != null && refreshData.pushMeta != null));
        return transformers;
    }

    @Provides
    @UpdateUseCaseTransformers
    @RefreshScope
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateTransformers(RefreshData refreshData) {
        // Same order as the refresh set, without the error transformer, typed for updated card
        // lists.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformer = new LinkedHashSet<>();
        transformer.add(new RemoveInvalidCardTransformer());
        transformer.add(new ProcessCardListTransformer());
        // The flag is computed the same way as in the other two sets.
        transformer.add(new PushNewsListTransformer<>(refreshData != null && refreshData.pushMeta != null));
        return transformer;
    }
}
