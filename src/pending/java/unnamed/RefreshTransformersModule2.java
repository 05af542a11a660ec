package unnamed;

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
    public Set<ObservableTransformer<TransformItem, TransformItem>> provideRefreshTransformers(RefreshData refreshData) {
        // LinkedHashSet keeps insertion order, so iteration yields dedup, then list, then the rest
        // in the order added.
        Set<ObservableTransformer<TransformItem, TransformItem>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer());
        transformers.add(new CardListTransformer());
        // Only the refresh set has the error transformer; the load-more and update sets leave it
        // out.
        transformers.add(new ResponseErrorTransformer<>());
        // The push mark is on only when refresh data carries push metadata. The set is scoped, so
        // this is decided once per refresh scope.
        transformers.add(new FromPushMarkTransformer(refreshData != null && refreshData.pushMeta != null));
        return transformers;
    }

    @Provides
    @LoadMoreUseCaseTransformers
    @RefreshScope
    public Set<ObservableTransformer<TransformItem, TransformItem>> provideLoadMoreTransformers(RefreshData refreshData) {
        Set<ObservableTransformer<TransformItem, TransformItem>> transformers = new LinkedHashSet<>();
        transformers.add(new CardDedupTransformer());
        transformers.add(new CardListTransformer());
        transformers.add(new FromPushMarkTransformer(refreshData != null && refreshData.pushMeta != null));
        return transformers;
    }

    @Provides
    @UpdateUseCaseTransformers
    @RefreshScope
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideUpdateTransformers(RefreshData refreshData) {
        // Same order as the refresh set, without the error transformer, typed for flagged card
        // lists.
        Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformer = new LinkedHashSet<>();
        transformer.add(new CardDedupTransformer());
        transformer.add(new CardListTransformer());
        transformer.add(new FromPushMarkTransformer<>(refreshData != null && refreshData.pushMeta != null));
        return transformer;
    }
}
