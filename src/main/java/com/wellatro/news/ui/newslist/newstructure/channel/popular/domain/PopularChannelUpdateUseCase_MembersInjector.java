/*
 * Dagger members injector that fills a PopularChannelUpdateUseCase after construction by passing
 * it the set of update-response transformers bound for update use cases. The instance method takes
 * the set from its provider and hands it to the static helper, so the set can also be supplied
 * directly.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state besides the provider, so one injector can fill any number of use case instances.
 */
public final class PopularChannelUpdateUseCase_MembersInjector implements MembersInjector<PopularChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public PopularChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<PopularChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new PopularChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(PopularChannelUpdateUseCase instance) {
    // The provider is asked once per call, so each injected instance receives whatever set that
    // provider returns at that moment.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * The use case receives the set only through its setTransformers method.
   */
  public static void injectSetTransformers(PopularChannelUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
