package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new SwitchLocationUseCase from its providers.
 */
public final class SwitchLocationUseCase_Factory implements Factory<SwitchLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> postSchedulerProvider;

  public SwitchLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.postSchedulerProvider = postSchedulerProvider;
  }

  @Override
  public SwitchLocationUseCase get() {
    return provideInstance(repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static SwitchLocationUseCase provideInstance(Provider<LocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    SwitchLocationUseCase instance = new SwitchLocationUseCase(repositoryProvider.get(), subscribeSchedulerProvider.get(), postSchedulerProvider.get());
    return instance;
  }

  public static SwitchLocationUseCase_Factory create(Provider<LocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    return new SwitchLocationUseCase_Factory(repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static SwitchLocationUseCase newSwitchLocationUseCase(LocationRepository repository, Scheduler subscribeScheduler, Scheduler postScheduler) {
    return new SwitchLocationUseCase(repository, subscribeScheduler, postScheduler);
  }
}
