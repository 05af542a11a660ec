/*
 * Supplies the update transformer set to an already built BoilPointListUpdateUseCase by calling
 * its setTransformers method. The instance method reads the set from its provider on each call,
 * while the static method takes the set directly and is the one the factory calls right after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListUpdateUseCase_MembersInjector
    implements MembersInjector<BoilPointListUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      observableTransformersProvider;

  public BoilPointListUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<BoilPointListUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    return new BoilPointListUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  /**
   * Reads the provider on every call, so injecting the same instance twice can pass a different
   * set when the provider does not cache.
   */
  @Override
  public void injectMembers(BoilPointListUpdateUseCase instance) {
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      BoilPointListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    // The instance must be non-null and already constructed; this is the only step that hands it
    // its transformers.
    instance.setTransformers(observableTransformers);
  }
}
