/*
 * Sets a collection of ObservableTransformer over UpdateResponse of Card on an existing
 * FmChannelUpdateUseCase through its setTransformers method. injectMembers reads the set from the
 * held provider on each call and passes it to the static injectSetTransformers.
 * FmChannelUpdateUseCase_Factory calls that same helper right after construction, so both creation
 * routes assign transformers the same way.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelUpdateUseCase_MembersInjector implements MembersInjector<FmChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public FmChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FmChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new FmChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FmChannelUpdateUseCase instance) {
    // The provider is asked each time this runs, so every injected instance gets the set current
    // at that call.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FmChannelUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    // The instance must be non-null; otherwise this line throws NullPointerException.
    instance.setTransformers(observableTransformers);
  }
}
