/*
 * Supplies Dagger, within RefreshScope, the ordered sets of RxJava transformers applied to card
 * responses for four use cases: refresh, load more, update and read cache. Every set starts with
 * RemoveInvalidCardTransformer followed by ProcessCardListTransformer. Only the refresh set adds
 * error handling and the success-tips transformer.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

//定制transformer
@Module
public class CardTransformersModule {

    @Provides @RefreshScope @RefreshUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshTransformers(){
        // LinkedHashSet keeps insertion order, so anything iterating the set sees invalid cards
        // removed before the list is processed, and error handling before the tips transformer.
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        transformers.add(new ResponseErrorTransformer<>());
        // The argument 14 is passed through as given; this transformer exists only in the refresh
        // chain, so load more, update and cache reads never reach it.
        transformers.add(new ChannelRefreshSuccessTipsTransformer<>(14));
        return transformers;
    }

    /**
     * Load more reuses the RefreshResponse type but, unlike refresh, has no
     * ResponseErrorTransformer.
     */
    @Provides @RefreshScope @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreTransformers(){
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }

    @Provides @RefreshScope @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateTransformers(){
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }

    /**
     * Cached responses go through the same removal and processing steps as the other sets, so a
     * cached list is filtered the same way as a network one.
     */
    @Provides @RefreshScope @ReadCacheUseCaseTransformers
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheTransformers(){
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        return transformers;
    }
}
