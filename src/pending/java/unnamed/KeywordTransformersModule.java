package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.UpdateResponse;

@dagger.Module
public class KeywordTransformersModule {

    @RefreshScope
    @Provides
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<ChannelCardList, ChannelCardList>> refreshTransformers(final KeywordData data) {
        // Insertion order is kept. The source handler sits between the list transformer and the
        // tip generator.
        Set<ObservableTransformer<ChannelCardList, ChannelCardList>> result = new LinkedHashSet<>();
        result.add(new CardDedupTransformer<ChannelCardList>());
        result.add(new CardListTransformer<ChannelCardList>());
        result.add(createSourceTransformer(data));
        result.add(new RefreshTipGenerator<ChannelCardList>(data.sourceType));
        return result;
    }


    /**
     * sourceType 4 gets FetchFailureHandler; every other value gets DefaultFetchHandler. This is
     * not a provider method; refreshTransformers calls it, and the same sourceType also feeds the
     * tip generator.
     */
    public final ObservableTransformer<ChannelCardList, ChannelCardList> createSourceTransformer(KeywordData data) {
        ObservableTransformer<ChannelCardList, ChannelCardList> sourceTransformer;
        if (data.sourceType == 4) {
            sourceTransformer = new FetchFailureHandler();
        } else {
            sourceTransformer = new DefaultFetchHandler();
        }
        return sourceTransformer;
    }

    @RefreshScope
    @Provides
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<ChannelCardList, ChannelCardList>> loadMoreTransformers(KeywordData data) {
        Set<ObservableTransformer<ChannelCardList, ChannelCardList>> result = new LinkedHashSet<>();
        result.add(new CardDedupTransformer<ChannelCardList>());
        result.add(new CardListTransformer<ChannelCardList>());
        return result;
    }

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> updateTransformers() {
        // Same two transformers as load-more, applied to CardResponse instead of ChannelCardList.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new CardDedupTransformer<>());
        result.add(new CardListTransformer<>());
        return result;
    }
}
