package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class KeywordChannelLoadMoreUseCase_MembersInjector implements MembersInjector<KeywordChannelLoadMoreUseCase> {

    /**
     * Passes the set to setTransformers as given. A null instance throws NullPointerException.
     */
    public static void injectSetTransformers(KeywordChannelLoadMoreUseCase instance, Set<ObservableTransformer<KeywordResponse, KeywordResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }

}
