package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushNewsListRefreshUseCase_MembersInjector implements MembersInjector<PushNewsListRefreshUseCase> {
  /**
   * Setter injection of the transformer set. The factory calls this right after the constructor
   * has run.
   */
  public static void injectSetTransformers(PushNewsListRefreshUseCase instance,
      Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers) {
    instance.setTransformers(transformers);
  }
}
