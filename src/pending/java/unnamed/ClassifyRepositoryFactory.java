/*
 * Dagger factory that produces an IncreaseRefCountUseCase by asking VineContractModule to build it
 * from a VideoLiveCardRepository and a Scheduler. The static create method wraps the module and
 * the two providers; get() goes through provideInstance, which fetches both dependencies, and then
 * provideChecked, which calls the module. Nothing is cached here, so each get() call runs the
 * module method again with freshly fetched dependencies.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class ClassifyRepositoryFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineContractModule module;

  public final Provider<VideoLiveCardRepository> dataSourceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ClassifyRepositoryFactory(
      VineContractModule module,
      Provider<VideoLiveCardRepository> dataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(
        module,
        dataSourceProvider,
        schedulerProvider);
  }

  public static ClassifyRepositoryFactory create(
      VineContractModule module,
      Provider<VideoLiveCardRepository> dataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ClassifyRepositoryFactory(module, dataSourceProvider, schedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(
      VineContractModule module,
      Provider<VideoLiveCardRepository> dataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Each provider is resolved with exactly one get() call before the module method runs.
    return provideChecked(
        module,
        dataSourceProvider.get(),
        schedulerProvider.get());
  }

  public static IncreaseRefCountUseCase provideChecked(
      VineContractModule module,
      VideoLiveCardRepository dataSource,
      Scheduler scheduler) {
    // The module's result goes through ProvisionChecks.checkNotNullWithMessage together with a
    // message for the case where the result is null.
    return ProvisionChecks.checkNotNullWithMessage(
        module.provideIncreaseRefCountUseCase(dataSource,  scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
