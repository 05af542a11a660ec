/*
 * Applies the transformer set to an existing FMCategoryRefreshUseCase by calling its
 * setTransformers method. injectMembers reads the set from the stored provider. The static
 * injectSetTransformers takes a set directly, and FMCategoryRefreshUseCase_Factory uses it right
 * after building the use case.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMCategoryRefreshUseCase_MembersInjector implements MembersInjector<FMCategoryRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public FMCategoryRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FMCategoryRefreshUseCase> create(
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new FMCategoryRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FMCategoryRefreshUseCase instance) {
    // The provider is read at injection time, so each call asks it for a set again.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FMCategoryRefreshUseCase instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    // The set is passed on as given; this class does no check for null or empty sets.
    instance.setTransformers(observableTransformers);
  }
}
