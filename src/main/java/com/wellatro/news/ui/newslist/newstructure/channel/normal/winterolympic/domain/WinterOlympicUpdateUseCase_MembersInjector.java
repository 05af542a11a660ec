/*
 * Sets the card-update transformer set on an existing WinterOlympicUpdateUseCase by calling its
 * setTransformers method. The instance method reads the set from its provider on each call. The
 * static method takes a set that the caller has already resolved, which lets the factory reuse it
 * after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicUpdateUseCase_MembersInjector implements MembersInjector<WinterOlympicUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public WinterOlympicUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<WinterOlympicUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new WinterOlympicUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(WinterOlympicUpdateUseCase instance) {
    // Reads the provider again for each injected instance, so each call may pass a different set.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Does no null or empty check; whatever set it is given reaches setTransformers unchanged.
   */
  public static void injectSetTransformers(WinterOlympicUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
