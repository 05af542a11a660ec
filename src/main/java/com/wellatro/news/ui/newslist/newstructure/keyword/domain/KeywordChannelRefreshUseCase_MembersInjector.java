/*
 * Sets the KeywordResponse transformer set on an existing KeywordChannelRefreshUseCase by calling
 * its setTransformers method. injectMembers gets a set from its provider each time it runs. The
 * static injectSetTransformers accepts a set that is already resolved and is what the factory
 * calls.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class KeywordChannelRefreshUseCase_MembersInjector implements MembersInjector<KeywordChannelRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider;

  public KeywordChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KeywordChannelRefreshUseCase> create(
      Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
    return new KeywordChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KeywordChannelRefreshUseCase instance) {
    // The provider is queried per call, so repeated injections share a set only if the provider
    // returns the same one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }


    /**
     * Static, so the factory can use it without creating this injector.
     */
    public static void injectSetTransformers(KeywordChannelRefreshUseCase instance, Set<ObservableTransformer<KeywordResponse, KeywordResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
