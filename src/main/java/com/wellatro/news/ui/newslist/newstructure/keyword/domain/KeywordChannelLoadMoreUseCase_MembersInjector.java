/*
 * Puts a transformer set into an existing KeywordChannelLoadMoreUseCase by calling its
 * setTransformers method. injectMembers resolves the provider on every call. The static
 * injectSetTransformers takes a set that is already resolved, so the factory can use it without
 * holding an injector.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class KeywordChannelLoadMoreUseCase_MembersInjector implements MembersInjector<KeywordChannelLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider;

  public KeywordChannelLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KeywordChannelLoadMoreUseCase> create(
      Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
    return new KeywordChannelLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KeywordChannelLoadMoreUseCase instance) {
    // The provider is asked once per injection, so two instances can get different sets unless the
    // provider returns a shared one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }


    /**
     * Static, so the factory can pass in a set it has already resolved and needs no injector
     * instance.
     */
    public static void injectSetTransformers(KeywordChannelLoadMoreUseCase instance, Set<ObservableTransformer<KeywordResponse, KeywordResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }

}
