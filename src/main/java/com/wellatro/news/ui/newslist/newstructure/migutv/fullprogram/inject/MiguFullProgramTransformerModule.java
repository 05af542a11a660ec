/*
 * Builds the transformer sets for the update, refresh and get-list use cases, each under its own
 * annotation. The refresh and get-list sets have the same type and differ only in those
 * annotations. Every method creates new transformer objects and a new LinkedHashSet per call, so
 * iteration order equals insertion order. The update and refresh sets both hold a
 * MiguFullProgramRefreshExceptionTipsTransformer, though never the same object.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.RemoveMiguFullProgramInvalidCardTransformer;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class MiguFullProgramTransformerModule {

    @UpdateUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // raw set: the same tips transformer is shared with the refresh use case
        LinkedHashSet transformers = new LinkedHashSet<>();
        // A new tips transformer is created on each call. The raw LinkedHashSet lets it be added
        // without the compiler checking it against UpdateResponse<Card>.
        transformers.add(new MiguFullProgramRefreshExceptionTipsTransformer());
        return transformers;
    }

    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>> provideRefreshUseCaseTransformer() {
        // Raw set again, so neither added transformer is checked against MiguFullProgramResponse
        // at compile time.
        LinkedHashSet transformers = new LinkedHashSet<>();
        transformers.add(new MiguFullProgramRefreshExceptionTipsTransformer());
        // Inserted second, so iterating the set yields the tips transformer first and the
        // invalid-card remover second.
        transformers.add(new RemoveMiguFullProgramInvalidCardTransformer<>());
        return transformers;
    }

    @GetListUseCaseTransformers
    @RefreshScope
	@Provides
    public Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>> provideGetListUseCaseTransformer() {
        // Typed and left empty but non-null: the provide factory's null check passes, and the
        // get-list use case receives a set with no transformers.
        Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>> transformers =
                new LinkedHashSet<>();
        return transformers;
    }

}
