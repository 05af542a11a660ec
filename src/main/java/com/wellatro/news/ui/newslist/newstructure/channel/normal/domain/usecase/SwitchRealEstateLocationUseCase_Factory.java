package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new SwitchRealEstateLocationUseCase from its providers.
 */
public final class SwitchRealEstateLocationUseCase_Factory implements Factory<SwitchRealEstateLocationUseCase> {
  private final Provider<RealEstateLocationRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> postSchedulerProvider;

  public SwitchRealEstateLocationUseCase_Factory(Provider<RealEstateLocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.postSchedulerProvider = postSchedulerProvider;
  }

  @Override
  public SwitchRealEstateLocationUseCase get() {
    return provideInstance(repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static SwitchRealEstateLocationUseCase provideInstance(Provider<RealEstateLocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    SwitchRealEstateLocationUseCase instance = new SwitchRealEstateLocationUseCase(repositoryProvider.get(), subscribeSchedulerProvider.get(), postSchedulerProvider.get());
    return instance;
  }

  public static SwitchRealEstateLocationUseCase_Factory create(Provider<RealEstateLocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    return new SwitchRealEstateLocationUseCase_Factory(repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static SwitchRealEstateLocationUseCase newSwitchRealEstateLocationUseCase(RealEstateLocationRepository repository, Scheduler subscribeScheduler, Scheduler postScheduler) {
    return new SwitchRealEstateLocationUseCase(repository, subscribeScheduler, postScheduler);
  }
}
