/*
 * Builds the normal-channel card use case for injection by handing a repository and two schedulers
 * to VineChannelModule.provideCardLoader. The call path runs from get() to provideFromProviders,
 * which resolves the providers, then to provideNormalChannelUseCase, which delegates to the module
 * and checks the result. The four fields are final and set once in the constructor, so every get()
 * works from the same module and providers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger-style factory. Each get() pulls all three providers and asks the module for a new use
 * case; nothing is cached here.
 */
public final class NormalChannelUseCaseFactory implements Factory<RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse>> {
  /**
   * The module whose provideCardLoader builds the use case; it is passed on as the instance
   * argument on every get().
   */
  public final VineChannelModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * Its value becomes the ioScheduler argument of provideCardLoader. Both scheduler providers
   * share one type, so keep the io and ui arguments in this order at every call site.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public NormalChannelUseCaseFactory(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> get() {
    return provideFromProviders(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Does the same as the constructor; no provider is resolved until get() is called.
   */
  public static NormalChannelUseCaseFactory create(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new NormalChannelUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> provideFromProviders(
      VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved in argument order: repository first, then the IO scheduler, then the
    // UI scheduler.
    return provideNormalChannelUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Being static, this can be called with values that are already resolved, skipping the providers
   * entirely.
   */
  public static RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> provideNormalChannelUseCase(
      VineChannelModule instance, NormalChannelRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null from provideCardLoader is rejected with the quoted message instead of being returned.
    return NullChecks.checkNotNullWithMessage(instance.provideCardLoader(repository, ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
