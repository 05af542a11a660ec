/*
 * Dagger module that supplies three ordered sets of stream transformers for card responses: one
 * each for load-more, refresh and update, each also marked with RefreshScope. All three begin by
 * removing invalid cards and then processing the card list, and refresh and update append their
 * own extra steps. Each set is a LinkedHashSet, so iteration follows insertion order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.inject.RemoveNotBookedFMCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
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
import com.wellatro.thor.domain.bean.RefreshResponse;

@dagger.Module
public class TransformersModule3 {

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreTransformers() {
        // Each call builds a new set with new transformer instances. The load-more chain has only
        // the two shared steps, with no response-task or tips step.
        final Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshTransformers() {
        // Refresh adds ResponseTask and ChannelRefreshSuccessTipsTransformer after dedup and list transforms, in
        // that iteration order.
        final Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        transformers.add(new ResponseTask<>());
        transformers.add(new ChannelRefreshSuccessTipsTransformer<>(22));
        return transformers;
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateTransformers() {
        // The update set works on UpdateResponse and ends with RemoveNotBookedFMCardTransformer.
        final Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        // Inserted last, so this step comes after list processing; no other chain includes it.
        transformers.add(new RemoveNotBookedFMCardTransformer<>());
        return transformers;
    }
}
