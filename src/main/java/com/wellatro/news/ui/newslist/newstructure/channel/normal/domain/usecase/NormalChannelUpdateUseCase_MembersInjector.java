/*
 * Gives a NormalChannelUpdateUseCase its set of transformers over UpdateResponse<Card> through the
 * setTransformers method, after construction. The set comes from a held Provider when
 * injectMembers runs, or is passed directly to the static injectSetTransformers, which the factory
 * calls right after it builds the instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelUpdateUseCase_MembersInjector implements MembersInjector<NormalChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public NormalChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<NormalChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new NormalChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(NormalChannelUpdateUseCase instance) {
    // Reads the provider on every call, so repeated injections can receive different sets if the
    // binding is not shared.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Takes the set directly, skipping the provider;
   * NormalChannelUpdateUseCase_Factory.provideInstance calls this right after the constructor.
   */
  public static void injectSetTransformers(
      NormalChannelUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
