/*
 * Dagger factory that produces a card RepositoryUseCase2. It takes a VideoLiveCardRepository and
 * the IO and UI Schedulers from their providers and hands them to CardModule.providePresenter.
 * Every get() resolves all three providers again and calls the module anew, so sharing one
 * instance depends on those providers and on how this factory is wrapped. A null result from the
 * module fails the not-null check instead of being returned.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class DataProviderFactory implements Factory<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> {
  public final CardModule module;

  /**
   * Supplies the repository that the module receives as its data source.
   */
  public final Provider<VideoLiveCardRepository> dataSource;

  public final Provider<Scheduler> ioScheduler;

  public final Provider<Scheduler> uiScheduler;

  public DataProviderFactory(CardModule module, Provider<VideoLiveCardRepository> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    this.module = module;
    this.dataSource = dataSource;
    this.ioScheduler = ioScheduler;
    this.uiScheduler = uiScheduler;
  }

  @Override
  public RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> get() {
    return proxyProvideCardPresenter(module, dataSource, ioScheduler, uiScheduler);
  }

  public static DataProviderFactory create(CardModule module, Provider<VideoLiveCardRepository> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    return new DataProviderFactory(module, dataSource, ioScheduler, uiScheduler);
  }

  public static RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> proxyProvideCardPresenter(CardModule instance, Provider<VideoLiveCardRepository> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    // Java evaluates the arguments left to right, so the providers are resolved in the order data
    // source, IO scheduler, UI scheduler.
    return provideCardPresenter(instance, dataSource.get(), ioScheduler.get(), uiScheduler.get());
  }

  public static RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> provideCardPresenter(CardModule instance, VideoLiveCardRepository dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(instance.providePresenter(dataSource, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
