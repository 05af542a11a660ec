package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.uncertainlocal;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory: each get() calls UnCertainLocalChannelModule.provideSwitchLocationUseCase.
 */
public final class UnCertainLocalChannelModule_ProvideSwitchLocationUseCaseFactory implements Factory<SwitchLocationUseCase> {
  private final UnCertainLocalChannelModule module;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> postSchedulerProvider;

  public UnCertainLocalChannelModule_ProvideSwitchLocationUseCaseFactory(UnCertainLocalChannelModule module,
      Provider<LocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> postSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.postSchedulerProvider = postSchedulerProvider;
  }

  @Override
  public SwitchLocationUseCase get() {
    return provideInstance(module, repositoryProvider, subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static SwitchLocationUseCase provideInstance(UnCertainLocalChannelModule module,
      Provider<LocationRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> postSchedulerProvider) {
    return proxyProvideSwitchLocationUseCase(module, repositoryProvider.get(), subscribeSchedulerProvider.get(),
        postSchedulerProvider.get());
  }

  public static UnCertainLocalChannelModule_ProvideSwitchLocationUseCaseFactory create(
      UnCertainLocalChannelModule module, Provider<LocationRepository> repositoryProvider,
      Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> postSchedulerProvider) {
    return new UnCertainLocalChannelModule_ProvideSwitchLocationUseCaseFactory(module, repositoryProvider,
        subscribeSchedulerProvider, postSchedulerProvider);
  }

  public static SwitchLocationUseCase proxyProvideSwitchLocationUseCase(UnCertainLocalChannelModule instance,
      LocationRepository repository, Scheduler subscribeScheduler, Scheduler postScheduler) {
    return Preconditions.checkNotNull(instance.provideSwitchLocationUseCase(repository, subscribeScheduler, postScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
