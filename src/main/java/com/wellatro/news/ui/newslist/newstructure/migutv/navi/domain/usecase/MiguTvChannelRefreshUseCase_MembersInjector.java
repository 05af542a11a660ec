/*
 * Sets the transformer set on an existing MiguTvChannelRefreshUseCase by calling its
 * setTransformers method. injectMembers takes a new value from the held provider on each call. The
 * static injectSetTransformers lets the factory pass a set it has already resolved.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelRefreshUseCase_MembersInjector implements MembersInjector<MiguTvChannelRefreshUseCase> {
  /**
   * Queried once per injectMembers call, so every injection can receive a different set if the
   * provider yields one.
   */
  private final Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> observableTransformersProvider;

  public MiguTvChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<MiguTvChannelRefreshUseCase> create(
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> observableTransformersProvider) {
    return new MiguTvChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(MiguTvChannelRefreshUseCase instance) {
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * Used both by injectMembers and by the factory's provideInstance, so the two paths set the
     * transformers the same way.
     */
    public static void injectSetTransformers(MiguTvChannelRefreshUseCase instance, Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
