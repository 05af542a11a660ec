/*
 * Delivers a transformer set to a MiguFullProgramGetListUseCase that already exists, by calling
 * its setTransformers. injectMembers reads the set from the stored provider. The static
 * injectSetTransformers takes a set the caller already holds, which is how the factory uses it
 * right after the constructor returns.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramGetListUseCase_MembersInjector
        implements MembersInjector<MiguFullProgramGetListUseCase> {
  private final Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> observableTransformersProvider;

  public MiguFullProgramGetListUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<MiguFullProgramGetListUseCase> create(
      Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> observableTransformersProvider) {
    return new MiguFullProgramGetListUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(MiguFullProgramGetListUseCase instance) {
    // Calls the provider's get() on every injection, so injecting two instances queries the
    // provider twice.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * Passes the set straight through with no null check, so a null set reaches setTransformers
     * unchanged.
     */
    public static void injectSetTransformers(
            MiguFullProgramGetListUseCase instance,
            Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
