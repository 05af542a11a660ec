package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushNewsListLoadMoreUseCase_MembersInjector implements MembersInjector<PushNewsListLoadMoreUseCase> {
  /**
   * Setter injection of the transformer set. The factory calls this right after the constructor
   * has run.
   */
  public static void injectSetTransformers(PushNewsListLoadMoreUseCase instance,
      Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers) {
    instance.setTransformers(transformers);
  }
}
