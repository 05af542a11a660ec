package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class KeywordChannelUpdateUseCase_MembersInjector implements MembersInjector<KeywordChannelUpdateUseCase> {

    /**
     * The set must hold transformers of UpdateResponse<Card>. A null instance throws
     * NullPointerException.
     */
    public static void injectSetTransformers(KeywordChannelUpdateUseCase instance, Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
