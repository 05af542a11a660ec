/*
 * Sets the transformer set on an existing MiguTvChannelUpdateUseCase by calling its
 * setTransformers method. injectMembers resolves the held provider on each call. The static
 * injectSetTransformers lets the factory hand over a set it has already resolved.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelUpdateUseCase_MembersInjector
        implements MembersInjector<MiguTvChannelUpdateUseCase> {
  /**
   * Queried on every injectMembers call, so repeated injections may each receive a different set
   * if the provider yields one.
   */
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public MiguTvChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<MiguTvChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new MiguTvChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(MiguTvChannelUpdateUseCase instance) {
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * Used both by injectMembers and by the factory's provideInstance, so both paths set the
     * transformers through the same setter.
     */
    public static void injectSetTransformers(
            MiguTvChannelUpdateUseCase instance,
            Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
