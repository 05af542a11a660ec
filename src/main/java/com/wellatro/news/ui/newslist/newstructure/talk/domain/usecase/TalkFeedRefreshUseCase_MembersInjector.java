/*
 * Sets the TalkFeedResponse transformer set on a TalkFeedRefreshUseCase through setTransformers.
 * injectMembers is empty, so injection happens only through the static injectSetTransformers,
 * which TalkFeedRefreshUseCase_Factory calls right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TalkFeedRefreshUseCase_MembersInjector implements MembersInjector<TalkFeedRefreshUseCase> {
  @Override
  public void injectMembers(TalkFeedRefreshUseCase instance) {
  }

  public static void injectSetTransformers(TalkFeedRefreshUseCase instance,
      Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
