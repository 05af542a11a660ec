/*
 * Performs setter injection of the response transformer set into ThemeDiscoverListLoadMoreUseCase.
 * The static injectSetTransformers is also called by the factory right after construction.
 * injectMembers serves an instance built elsewhere and fetches the set from its provider on each
 * call.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ThemeDiscoverListLoadMoreUseCase_MembersInjector implements MembersInjector<ThemeDiscoverListLoadMoreUseCase> {
  /**
   * Resolved on each injectMembers call, not when the injector is created.
   */
  private final Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider;

  public ThemeDiscoverListLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<ThemeDiscoverListLoadMoreUseCase> create(
      Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider) {
    return new ThemeDiscoverListLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(ThemeDiscoverListLoadMoreUseCase instance) {
    // A new get on every call, so injecting two instances may hand them different sets if the
    // provider is unscoped.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      ThemeDiscoverListLoadMoreUseCase instance,
      Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> observableTransformers) {
    // Hands the set over as received. Whether the use case copies it depends on setTransformers.
    instance.setTransformers(observableTransformers);
  }
}
