/*
 * Builds the ordered RxJava transformer sets that the keyword list's update, refresh and load-more
 * use cases receive through Dagger, each bound under its own qualifier and scoped to
 * @RefreshScope. All three sets start with invalid-card removal followed by card-list processing.
 * Only the refresh set depends on KeywordData: it adds an error-to-tips transformer picked by
 * sourceType, then a refresh-success tips transformer built from the same sourceType.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.transformer.KeywordExceptionToTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.transformer.SearchExceptionToTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class KeywordChannelTransformerModule {

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // LinkedHashSet keeps insertion order, so anything iterating the set sees
        // RemoveInvalidCardTransformer before ProcessCardListTransformer; a plain HashSet would
        // lose that order.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        return result;
    }

    /**
     * Same two leading steps as the update set, typed for KeywordResponse, plus two tip
     * transformers that both depend on keywordData.sourceType.
     */
    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideRefreshUseCaseTransformer(KeywordData keywordData) {
        Set<ObservableTransformer<KeywordResponse, KeywordResponse>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        // This is a direct call to a plain method, not an injected binding. It places the
        // exception-to-tips step after card processing and before the success tips.
        result.add(provideSourceSpecificTipTransformer(keywordData));
        result.add(new ChannelRefreshSuccessTipsTransformer<>(keywordData.sourceType));
        return result;
    }

    /**
     * Load-more gets only the two card-cleaning steps, with no error or success tips.
     */
    @Provides
    @RefreshScope
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideLoadMoreUseCaseTransformer(KeywordData keywordData) {
        Set<ObservableTransformer<KeywordResponse, KeywordResponse>> result = new LinkedHashSet<>();
        result.add(new RemoveInvalidCardTransformer<>());
        result.add(new ProcessCardListTransformer<>());
        return result;
    }

    public final ObservableTransformer<KeywordResponse, KeywordResponse> provideSourceSpecificTipTransformer(KeywordData keywordData) {
        // source type 4 is the keyword channel; everything else is treated as search
        if (keywordData.sourceType == 4) {
            return new KeywordExceptionToTipsTransformer();
        } else {
            return new SearchExceptionToTipsTransformer();
        }
    }

}
