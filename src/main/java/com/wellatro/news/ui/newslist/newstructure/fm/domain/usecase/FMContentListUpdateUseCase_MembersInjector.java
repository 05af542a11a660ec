/*
 * Sets an UpdateResponse transformer set on an existing FMContentListUpdateUseCase through its
 * setTransformers method. injectMembers reads the set from the provider stored at creation. The
 * static injectSetTransformers takes a set directly; FMContentListUpdateUseCase_Factory calls it
 * just after building the use case.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListUpdateUseCase_MembersInjector implements MembersInjector<FMContentListUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public FMContentListUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FMContentListUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new FMContentListUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FMContentListUpdateUseCase instance) {
    // Asks the provider for a set each time it is called rather than keeping one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FMContentListUpdateUseCase instance, Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    // Passes the set on unchanged, with no check here for null or empty sets.
    instance.setTransformers(observableTransformers);
  }
}
