package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.FetchTwoColumnHotWordChannelUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EmptyViewWithRecommendChannelPresenter from its providers.
 */
public final class EmptyViewWithRecommendChannelPresenter_Factory implements Factory<EmptyViewWithRecommendChannelPresenter> {
  private final Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider;

  public EmptyViewWithRecommendChannelPresenter_Factory(Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider) {
    this.fetchTwoColumnHotWordChannelUseCaseProvider = fetchTwoColumnHotWordChannelUseCaseProvider;
  }

  @Override
  public EmptyViewWithRecommendChannelPresenter get() {
    return provideInstance(fetchTwoColumnHotWordChannelUseCaseProvider);
  }

  public static EmptyViewWithRecommendChannelPresenter provideInstance(Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider) {
    EmptyViewWithRecommendChannelPresenter instance = new EmptyViewWithRecommendChannelPresenter(fetchTwoColumnHotWordChannelUseCaseProvider.get());
    return instance;
  }

  public static EmptyViewWithRecommendChannelPresenter_Factory create(Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider) {
    return new EmptyViewWithRecommendChannelPresenter_Factory(fetchTwoColumnHotWordChannelUseCaseProvider);
  }

  public static EmptyViewWithRecommendChannelPresenter newEmptyViewWithRecommendChannelPresenter(FetchTwoColumnHotWordChannelUseCase fetchTwoColumnHotWordChannelUseCase) {
    return new EmptyViewWithRecommendChannelPresenter(fetchTwoColumnHotWordChannelUseCase);
  }
}
