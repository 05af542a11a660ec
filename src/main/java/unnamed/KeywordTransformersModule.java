/*
 * Dagger module that supplies, within RefreshScope, the ordered transformer sets for a keyword
 * list. Refresh and load-more work on KeywordResponse, update works on UpdateResponse of Card.
 * Refresh is the one chain shaped by the injected KeywordData: its sourceType picks the
 * exception-to-tips transformer through createSourceTransformer and is also handed to the
 * success-tips transformer. LinkedHashSet keeps each set in the order its add calls run.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.transformer.SearchExceptionToTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.transformer.KeywordExceptionToTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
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
    public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> refreshTransformers(final KeywordData data) {
        // Example: sourceType 4 yields RemoveInvalidCard, ProcessCardList, KeywordExceptionToTips,
        // then a tips transformer built with 4. With sourceType 7, SearchExceptionToTips goes
        // third and the tips transformer is built with 7.
        Set<ObservableTransformer<KeywordResponse, KeywordResponse>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<KeywordResponse>());
        result.add(new ProcessCardListTransformer<KeywordResponse>());
        result.add(createSourceTransformer(data));
        // Reads data.sourceType directly, so for one KeywordData the tips transformer and the
        // source transformer chosen above see the same value.
        result.add(new ChannelRefreshSuccessTipsTransformer<KeywordResponse>(data.sourceType));
        return result;
    }


    /**
     * sourceType 4 gets KeywordExceptionToTipsTransformer; every other value gets
     * SearchExceptionToTipsTransformer. This is
     * not a provider method; refreshTransformers calls it, and the same sourceType also feeds the
     * tip generator.
     */
    public final ObservableTransformer<KeywordResponse, KeywordResponse> createSourceTransformer(KeywordData data) {
        ObservableTransformer<KeywordResponse, KeywordResponse> sourceTransformer;
        if (data.sourceType == 4) {
            sourceTransformer = new KeywordExceptionToTipsTransformer();
        } else {
            sourceTransformer = new SearchExceptionToTipsTransformer();
        }
        return sourceTransformer;
    }

    @RefreshScope
    @Provides
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> loadMoreTransformers(KeywordData data) {
        // Only invalid-card removal and list processing run on load-more; no tips transformer is
        // added.
        Set<ObservableTransformer<KeywordResponse, KeywordResponse>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<KeywordResponse>());
        result.add(new ProcessCardListTransformer<KeywordResponse>());
        return result;
    }

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> updateTransformers() {
        // Same two transformers as load-more, applied to CardResponse instead of KeywordResponse.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        return result;
    }
}
