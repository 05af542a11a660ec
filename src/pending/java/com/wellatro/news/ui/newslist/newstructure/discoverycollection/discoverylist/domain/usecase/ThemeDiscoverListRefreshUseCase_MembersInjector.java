package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Supplies the transformer set through setTransformers. The factory calls it right after
 * construction.
 */
public final class ThemeDiscoverListRefreshUseCase_MembersInjector implements MembersInjector<ThemeDiscoverListRefreshUseCase> {
  public static void injectSetTransformers(
      ThemeDiscoverListRefreshUseCase instance,
      Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
