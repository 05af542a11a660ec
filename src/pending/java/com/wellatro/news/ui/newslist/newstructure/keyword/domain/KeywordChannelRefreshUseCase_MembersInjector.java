package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class KeywordChannelRefreshUseCase_MembersInjector implements MembersInjector<KeywordChannelRefreshUseCase> {

    /**
     * Passes the set to setTransformers as given. A null instance throws NullPointerException.
     */
    public static void injectSetTransformers(KeywordChannelRefreshUseCase instance, Set<ObservableTransformer<KeywordResponse, KeywordResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
