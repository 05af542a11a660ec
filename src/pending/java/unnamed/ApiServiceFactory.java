/*
 * Dagger factory for CardOperationUseCase. It keeps the module and three providers, and each get
 * resolves the history loader, the main scheduler and the io scheduler afresh. It passes them to
 * the module's provideCardOperationUseCase and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<CardOperationUseCase> {
  public final CardOperationModule module;

  /**
   * Despite its name, this supplies the ComicHistoryLoader that goes to the module as the first
   * argument.
   */
  public final Provider<ComicHistoryLoader> providerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public ApiServiceFactory(CardOperationModule module,
      Provider<ComicHistoryLoader> providerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public CardOperationUseCase get() {
    return provideApiService(module, providerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  public static ApiServiceFactory create(CardOperationModule module,
      Provider<ComicHistoryLoader> providerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ApiServiceFactory(module, providerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  public static CardOperationUseCase provideApiService(CardOperationModule module,
      Provider<ComicHistoryLoader> providerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Providers are resolved in the order loader, main, io, and the module receives main before
    // io. That is the reverse of ChannelPresenterFactory3, so keep each scheduler in its slot when
    // editing signatures.
    return proxyProvideApiService(module, providerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static CardOperationUseCase proxyProvideApiService(CardOperationModule instance,
      ComicHistoryLoader provider, Scheduler mainScheduler, Scheduler ioScheduler) {
    return NullChecks.checkNotNullWithMessage(instance.provideCardOperationUseCase(provider, mainScheduler, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
