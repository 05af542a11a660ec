package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Supplies the transformer set through setTransformers. The factory calls it right after
 * construction.
 */
public final class ThemeDiscoverListLoadMoreUseCase_MembersInjector implements MembersInjector<ThemeDiscoverListLoadMoreUseCase> {
  public static void injectSetTransformers(
      ThemeDiscoverListLoadMoreUseCase instance,
      Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
