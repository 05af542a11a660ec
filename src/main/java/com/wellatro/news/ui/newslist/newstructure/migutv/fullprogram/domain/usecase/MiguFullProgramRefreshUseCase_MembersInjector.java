/*
 * Hands a MiguFullProgramResponse transformer set to an existing MiguFullProgramRefreshUseCase via
 * setTransformers. injectMembers obtains the set from its stored provider. The static
 * injectSetTransformers accepts a set already obtained, and the factory calls it directly after
 * constructing the use case.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramRefreshUseCase_MembersInjector
        implements MembersInjector<MiguFullProgramRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> observableTransformersProvider;

  public MiguFullProgramRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<MiguFullProgramRefreshUseCase> create(
      Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> observableTransformersProvider) {
    return new MiguFullProgramRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(MiguFullProgramRefreshUseCase instance) {
    // Queries the provider on every call, so each injected instance triggers a separate get().
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * No null check: whatever set is passed, including null, goes to setTransformers as is.
     */
    public static void injectSetTransformers(
            MiguFullProgramRefreshUseCase instance,
            Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
