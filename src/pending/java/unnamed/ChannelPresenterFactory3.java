/*
 * Dagger factory yielding a BaseRefreshUseCase from CardModule.provideChannelPresenter. It is fed
 * a DataSource2 and two schedulers pulled from their providers on every get, and Preconditions2
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ChannelPresenterFactory3 implements Factory<BaseRefreshUseCase> {
  public final CardModule module;

  /**
   * Supplies the DataSource2 that goes to the module as its first argument.
   */
  public final Provider<DataSource2> providerProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ChannelPresenterFactory3(CardModule module,
      Provider<DataSource2> providerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public BaseRefreshUseCase get() {
    return provideChannelPresenter(module, providerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ChannelPresenterFactory3 create(CardModule module,
      Provider<DataSource2> providerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ChannelPresenterFactory3(module, providerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static BaseRefreshUseCase provideChannelPresenter(CardModule module,
      Provider<DataSource2> providerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // The order here is data source, io, main; swapping the two Scheduler arguments would still
    // compile but would give each slot the wrong scheduler.
    return proxyProvideChannelPresenter(module, providerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static BaseRefreshUseCase proxyProvideChannelPresenter(CardModule instance,
      DataSource2 provider, Scheduler ioScheduler, Scheduler mainScheduler) {
    return Preconditions2.checkNotNullWithMessage(instance.provideChannelPresenter(provider, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
