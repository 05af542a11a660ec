/*
 * Injects the TalkFeedResponse transformer set into a TalkFeedLoadMoreUseCase through
 * setTransformers. injectMembers does nothing, so only the static injectSetTransformers, which the
 * factory calls after construction, actually sets it.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TalkFeedLoadMoreUseCase_MembersInjector implements MembersInjector<TalkFeedLoadMoreUseCase> {
  @Override
  public void injectMembers(TalkFeedLoadMoreUseCase instance) {
  }

  public static void injectSetTransformers(TalkFeedLoadMoreUseCase instance,
      Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
