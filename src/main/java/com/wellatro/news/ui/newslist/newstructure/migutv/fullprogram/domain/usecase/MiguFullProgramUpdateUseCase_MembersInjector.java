/*
 * Gives an existing MiguFullProgramUpdateUseCase its set of UpdateResponse<Card> transformers
 * through setTransformers. injectMembers fetches the set from the stored provider. The static
 * injectSetTransformers takes a ready set and is what the factory calls right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramUpdateUseCase_MembersInjector
        implements MembersInjector<MiguFullProgramUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public MiguFullProgramUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<MiguFullProgramUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new MiguFullProgramUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(MiguFullProgramUpdateUseCase instance) {
    // A fresh get() on the provider is made for each instance injected.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * Forwards the set without checking it, so a null set is passed to setTransformers unchanged.
     */
    public static void injectSetTransformers(
            MiguFullProgramUpdateUseCase instance,
            Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
