/*
 * Creates the delete-history use case by resolving the repository and both schedulers from their
 * providers and passing them to MiguHistoryModule.provideMiguDeleteHistoryUseCase. The create
 * method only stores the module and providers; the work happens in get(), which goes through
 * provideInstance to the static proxy method. The component wraps this factory in DoubleCheck, so
 * there it runs at most once.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MiguHistoryModule_ProvideMiguDeleteHistoryUseCaseFactory implements Factory<MiguDeleteHistoryUseCase> {
  public final MiguHistoryModule module;

  public final Provider<MiguHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public MiguHistoryModule_ProvideMiguDeleteHistoryUseCaseFactory(MiguHistoryModule module, Provider<MiguHistoryRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MiguDeleteHistoryUseCase get() {  
    // Each call resolves all three providers again, so any reuse of the repository or schedulers
    // comes from those providers, not from this factory.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static MiguDeleteHistoryUseCase provideInstance(MiguHistoryModule module, Provider<MiguHistoryRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return proxyProvideMiguDeleteHistoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static MiguHistoryModule_ProvideMiguDeleteHistoryUseCaseFactory create(MiguHistoryModule module, Provider<MiguHistoryRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {  
    return new MiguHistoryModule_ProvideMiguDeleteHistoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static MiguDeleteHistoryUseCase proxyProvideMiguDeleteHistoryUseCase(MiguHistoryModule instance, MiguHistoryRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {  
    // A null return from the module method becomes a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideMiguDeleteHistoryUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
