/*
 * Supplies DecreaseRefCountUseCase instances by calling VineModule.provideCollectionUseCase with a
 * NormalChannelRepository and a Scheduler. create builds the factory from the module and two
 * providers. get forwards to provideInstance, which fetches one value from each provider and
 * passes them to proxyProvide. proxyProvide calls the module method and checks its result for
 * null.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

public final class NormalChannelModuleProvideFactory implements Factory<DecreaseRefCountUseCase> {

  public final VineModule module;
  public final Provider<NormalChannelRepository> repositoryProvider;
  public final Provider<Scheduler> schedulerProvider;

  public NormalChannelModuleProvideFactory(
      VineModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    // The providers are queried on every get, so each call asks the module again; any caching
    // depends on the providers or the module.
    return provideInstance(module, repositoryProvider, schedulerProvider);
  }

  public static NormalChannelModuleProvideFactory create(
      VineModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new NormalChannelModuleProvideFactory(module, repositoryProvider, schedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(
      VineModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return proxyProvide(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static DecreaseRefCountUseCase proxyProvide(
      VineModule instance, NormalChannelRepository repository, Scheduler scheduler) {
    // The module's result goes through NullChecks together with a message stating that a
    // non-@Nullable @Provides method may not return null.
    return NullChecks.checkNotNullWithMessage(
        instance.provideCollectionUseCase(repository, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
