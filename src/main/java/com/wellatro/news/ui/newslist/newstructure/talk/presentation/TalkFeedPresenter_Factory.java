/*
 * Dagger factory that builds a TalkFeedPresenter from four providers. get passes them to the
 * static provideInstance, which reads each provider once and calls the injected constructor with
 * the values in parameter order. The static create only stores the providers, and nothing is built
 * until get is called.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkFeedPresenter_Factory implements Factory<TalkFeedPresenter> {
  public final Provider<TalkFeedRefreshPresenter> refreshPresenterProvider;

  /**
   * The Integer it supplies is unboxed into the constructor's int talk id, so a null value would
   * throw a NullPointerException.
   */
  public final Provider<Integer> talkIdProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public TalkFeedPresenter_Factory(
      Provider<TalkFeedRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> talkIdProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.talkIdProvider = talkIdProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
  }

  @Override
  public TalkFeedPresenter get() {
    // Each call builds a new presenter and reads a fresh value from every provider.
    return provideInstance(refreshPresenterProvider, talkIdProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }

  public static TalkFeedPresenter provideInstance(
      Provider<TalkFeedRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> talkIdProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // The refresh presenter obtained here receives its listener registrations inside the
    // TalkFeedPresenter constructor.
    return new TalkFeedPresenter(refreshPresenterProvider.get(), talkIdProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
  }

  public static TalkFeedPresenter_Factory create(
      Provider<TalkFeedRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> talkIdProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // Only keeps the providers; no provider is read until get runs.
    return new TalkFeedPresenter_Factory(refreshPresenterProvider, talkIdProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }
}
