/*
 * Injects a set of UpdateResponse<Card> transformers into an existing HotChannelUpdateUseCase
 * through its setTransformers method. injectMembers resolves the set from the stored provider on
 * each call. The static injectSetTransformers takes a resolved set and is the form the update
 * factory calls after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelUpdateUseCase_MembersInjector implements MembersInjector<HotChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public HotChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  /**
   * Static form of the constructor; it only stores the provider.
   */
  public static MembersInjector<HotChannelUpdateUseCase> create(Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new HotChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(HotChannelUpdateUseCase instance) {
    // The provider is consulted once per injected instance.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      HotChannelUpdateUseCase instance, Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> setTransformers) {
    instance.setTransformers(setTransformers);
  }
}
