/*
 * Dagger factory that supplies a RepositoryUseCase2 by passing a ProfileChannelList and the io and
 * main Schedulers, each pulled from its Provider, to
 * RefreshPresenterWithListenerModule.provideRefreshRemoteRepository. get and provideInstance both
 * funnel into providePresenter, so the module call and its null check live in one place.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContentPresenterFactory2 implements Factory<RepositoryUseCase2<ProfileInfoProvider, StringPair, ProfileParams>> {
  public final RefreshPresenterWithListenerModule module;

  public final Provider<ProfileChannelList> dataSourceProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ContentPresenterFactory2(
      RefreshPresenterWithListenerModule module,
      Provider<ProfileChannelList> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RepositoryUseCase2<ProfileInfoProvider, StringPair, ProfileParams> get() {
    // Each call queries all three providers again and asks the module again; any reuse depends on
    // those providers and the module.
    return provideInstance(module, dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ContentPresenterFactory2 create(
      RefreshPresenterWithListenerModule module,
      Provider<ProfileChannelList> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ContentPresenterFactory2(module, dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static RepositoryUseCase2<ProfileInfoProvider, StringPair, ProfileParams> provideInstance(RefreshPresenterWithListenerModule module,
      Provider<ProfileChannelList> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Providers are read in argument order: data source, io scheduler, main scheduler.
    return providePresenter(module,
         dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static RepositoryUseCase2<ProfileInfoProvider, StringPair, ProfileParams> providePresenter(
      RefreshPresenterWithListenerModule instance,
      ProfileChannelList dataSource,
      Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // The module's result passes through NullChecks.checkNotNullWithMessage with a message stating
    // that this @Provides method must not return null.
    return NullChecks.checkNotNullWithMessage(instance.provideRefreshRemoteRepository(dataSource,
         ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
