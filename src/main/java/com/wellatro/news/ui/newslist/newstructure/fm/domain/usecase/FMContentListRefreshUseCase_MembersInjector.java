/*
 * Places a RefreshResponse transformer set on an existing FMContentListRefreshUseCase through its
 * setTransformers method. injectMembers pulls the set from the stored provider. The static
 * injectSetTransformers takes a set directly; FMContentListRefreshUseCase_Factory calls it right
 * after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListRefreshUseCase_MembersInjector implements MembersInjector<FMContentListRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public FMContentListRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FMContentListRefreshUseCase> create(
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new FMContentListRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FMContentListRefreshUseCase instance) {
    // Reads the provider anew on each call, so no set is cached in this injector.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FMContentListRefreshUseCase instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    // The set reaches the setter as given; this class does nothing special with a null or empty
    // set.
    instance.setTransformers(observableTransformers);
  }
}
