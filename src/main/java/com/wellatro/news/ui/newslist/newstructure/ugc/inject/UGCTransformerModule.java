/*
 * Builds the transformer sets for the update, refresh and load-more use cases. Each set starts
 * with a RemoveInvalidCardTransformer. The refresh set adds a second transformer that rewrites the
 * error tips on a FetchDataFailException. Every set is a LinkedHashSet, so iteration follows
 * insertion order and the removal transformer comes before the tips transformer. Each call builds
 * a new set.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.FetchDataFailException;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class UGCTransformerModule {

    @RefreshScope
    @Provides
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // LinkedHashSet keeps the add order stable, which a HashSet would not.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<UpdateResponse<Card>>());
        return set;
    }

    @RefreshScope
    @Provides
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideRefreshUseCaseTransformer() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new RemoveInvalidCardTransformer<RefreshResponse<Card>>());
        // This anonymous subclass only overrides changeNetworkErrorMessage; the base transformer
        // decides when that method is called.
        set.add(new GenericRefreshExceptionTipsTransformer<RefreshResponse<Card>>() {
            @Override
            public void changeNetworkErrorMessage(int errorCode, FetchDataFailException exception) {
                // For error code 3 the exception keeps whatever tips it already had. For any other
                // code, for example 5, both tips are overwritten.
                if (errorCode != 3) {
                    // The same string resource fills both the refresh tip and the content tip. It
                    // is looked up when the error is handled, not when the set is built.
                    exception.setRefreshTip(ResourceUtil.getString(2131886537));
                    exception.setContentTip(ResourceUtil.getString(2131886537));
                }
            }
        });
        return set;
    }


    @RefreshScope
    @LoadMoreUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideLoadMoreUseCaseTransformer() {
        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> set = new LinkedHashSet<>();
        // The load-more set has only card removal; it does not rewrite error tips the way the
        // refresh set does.
        set.add(new RemoveInvalidCardTransformer<RefreshResponse<Card>>());
        return set;
    }

}
