/*
 * Sets the UpdateResponse<Card> transformer set on an existing KeywordChannelUpdateUseCase through
 * its setTransformers method. injectMembers resolves the provider on each call. The static
 * injectSetTransformers takes a set that is already resolved and is the path the factory uses
 * after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class KeywordChannelUpdateUseCase_MembersInjector implements MembersInjector<KeywordChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public KeywordChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KeywordChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new KeywordChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KeywordChannelUpdateUseCase instance) {
    // A new provider lookup happens per injection, so instances share a set only if the provider
    // hands back the same one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }


    /**
     * Static, so the factory can call it without an injector instance; the set is passed straight
     * to setTransformers.
     */
    public static void injectSetTransformers(KeywordChannelUpdateUseCase instance, Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
