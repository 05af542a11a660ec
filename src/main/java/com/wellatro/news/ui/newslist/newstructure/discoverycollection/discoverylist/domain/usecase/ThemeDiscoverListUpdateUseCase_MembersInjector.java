/*
 * Performs setter injection of the UpdateResponse transformer set into
 * ThemeDiscoverListUpdateUseCase. The static injectSetTransformers is also called by the factory
 * right after construction. injectMembers serves an instance built elsewhere and fetches the set
 * from its provider on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ThemeDiscoverListUpdateUseCase_MembersInjector implements MembersInjector<ThemeDiscoverListUpdateUseCase> {
  /**
   * Resolved on each injectMembers call, not when the injector is created.
   */
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public ThemeDiscoverListUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<ThemeDiscoverListUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new ThemeDiscoverListUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(ThemeDiscoverListUpdateUseCase instance) {
    // A new get on every call, so injecting two instances may hand them different sets if the
    // provider is unscoped.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      ThemeDiscoverListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    // Hands the set over as received. Whether the use case copies it depends on setTransformers.
    instance.setTransformers(observableTransformers);
  }
}
