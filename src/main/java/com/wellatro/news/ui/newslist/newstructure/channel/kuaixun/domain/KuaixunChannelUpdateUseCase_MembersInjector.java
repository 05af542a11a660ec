/*
 * Supplies the update-response transformer set to an already built KuaixunChannelUpdateUseCase by
 * calling its setTransformers method. injectMembers reads the provider on each call. The static
 * injectSetTransformers takes a ready set and is also what the factory calls right after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelUpdateUseCase_MembersInjector implements MembersInjector<KuaixunChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public KuaixunChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KuaixunChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new KuaixunChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KuaixunChannelUpdateUseCase instance) {
    // The provider is read at injection time, not when this injector is created.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(KuaixunChannelUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> setTransformers) {
    // The set object is passed straight to the setter.
    instance.setTransformers(setTransformers);
  }
}
