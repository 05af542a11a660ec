package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import io.reactivex.Scheduler;

/**
 * Builds the use case from the module and two providers. A new instance is made on every get().
 */
public final class NormalChannelModuleProvideFactory implements Provider2<DecreaseRefCountUseCase> {

  public final VineModule module;
  public final cz6<NormalChannelRepository> repositoryProvider;
  public final cz6<Scheduler> schedulerProvider;

  public NormalChannelModuleProvideFactory(
      VineModule module,
      cz6<NormalChannelRepository> repositoryProvider,
      cz6<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, schedulerProvider);
  }

  public static NormalChannelModuleProvideFactory create(
      VineModule module,
      cz6<NormalChannelRepository> repositoryProvider,
      cz6<Scheduler> schedulerProvider) {
    return new NormalChannelModuleProvideFactory(module, repositoryProvider, schedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(
      VineModule module,
      cz6<NormalChannelRepository> repositoryProvider,
      cz6<Scheduler> schedulerProvider) {
    // Both providers are resolved on each call, repository first.
    return proxyProvide(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static DecreaseRefCountUseCase proxyProvide(
      VineModule instance, NormalChannelRepository repository, Scheduler scheduler) {
    // A null result from the module method fails here instead of being injected.
    return NullChecks.checkNotNullWithMessage(
        instance.provideCollectionUseCase(repository, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
