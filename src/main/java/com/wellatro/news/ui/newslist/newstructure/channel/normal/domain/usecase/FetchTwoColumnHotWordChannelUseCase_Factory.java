package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RecommendChannelRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new FetchTwoColumnHotWordChannelUseCase from its providers.
 */
public final class FetchTwoColumnHotWordChannelUseCase_Factory implements Factory<FetchTwoColumnHotWordChannelUseCase> {
  private final Provider<RecommendChannelRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> postSchedulerProvider;

  public FetchTwoColumnHotWordChannelUseCase_Factory(Provider<RecommendChannelRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.postSchedulerProvider = postSchedulerProvider;
  }

  @Override
  public FetchTwoColumnHotWordChannelUseCase get() {
    return provideInstance(repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static FetchTwoColumnHotWordChannelUseCase provideInstance(Provider<RecommendChannelRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    FetchTwoColumnHotWordChannelUseCase instance = new FetchTwoColumnHotWordChannelUseCase(repositoryProvider.get(), subscribeSchedulerProvider.get(), postSchedulerProvider.get());
    return instance;
  }

  public static FetchTwoColumnHotWordChannelUseCase_Factory create(Provider<RecommendChannelRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    return new FetchTwoColumnHotWordChannelUseCase_Factory(repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static FetchTwoColumnHotWordChannelUseCase newFetchTwoColumnHotWordChannelUseCase(RecommendChannelRepository repository, Scheduler subscribeScheduler, Scheduler postScheduler) {
    return new FetchTwoColumnHotWordChannelUseCase(repository, subscribeScheduler, postScheduler);
  }
}
