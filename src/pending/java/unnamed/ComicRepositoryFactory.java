/*
 * Dagger factory that builds a DecreaseRefCountUseCase by passing a VideoLiveCardRepository and a
 * Scheduler to VinePresenterModule's provideStatsTracker method. The static create method wraps
 * the module and the two providers; get() goes through provideInstance, which fetches both
 * dependencies, and then provideChecked, which calls the module.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

public final class ComicRepositoryFactory implements Factory<DecreaseRefCountUseCase> {
  public final VinePresenterModule module;

  public final Provider<VideoLiveCardRepository> dataSourceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ComicRepositoryFactory(
      VinePresenterModule module,
      Provider<VideoLiveCardRepository> dataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    // No caching happens at this level, so each get() call runs provideStatsTracker again.
    return provideInstance(
        module,
        dataSourceProvider,
        schedulerProvider);
  }

  public static ComicRepositoryFactory create(
      VinePresenterModule module,
      Provider<VideoLiveCardRepository> dataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ComicRepositoryFactory(module, dataSourceProvider, schedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(
      VinePresenterModule module,
      Provider<VideoLiveCardRepository> dataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    return provideChecked(
        module,
        dataSourceProvider.get(),
        schedulerProvider.get());
  }

  public static DecreaseRefCountUseCase provideChecked(
      VinePresenterModule module,
      VideoLiveCardRepository dataSource,
      Scheduler scheduler) {
    // The value passes through NullChecks.checkNotNullWithMessage along with a message for the
    // case where the module returns null.
    return NullChecks.checkNotNullWithMessage(
        module.provideStatsTracker(dataSource,  scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
