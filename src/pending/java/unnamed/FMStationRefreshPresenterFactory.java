/*
 * Dagger factory for FMStationRefreshPresenter. get passes the three stored providers to
 * newInstance, which pulls one value from each (refresh use case, then load-more use case, then
 * event source) and builds a new presenter. Every get therefore gives a fresh instance and asks
 * each provider again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FMStationRefreshPresenterFactory implements Factory<FMStationRefreshPresenter> {
  /**
   * dataSourceProvider supplies the CardRefreshUseCase8 passed first to the presenter, and
   * stateProvider supplies the CardLoadMoreUseCase2 passed second.
   */
  public final Provider<CardRefreshUseCase8> dataSourceProvider;
  public final Provider<CardLoadMoreUseCase2> stateProvider;
  public final Provider<EventSource> eventProvider;

  public FMStationRefreshPresenterFactory(Provider<CardRefreshUseCase8> dataSourceProvider,
      Provider<CardLoadMoreUseCase2> stateProvider, Provider<EventSource> eventProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.stateProvider = stateProvider;
    this.eventProvider = eventProvider;
  }

  public static FMStationRefreshPresenterFactory create(
      Provider<CardRefreshUseCase8> dataSourceProvider,
      Provider<CardLoadMoreUseCase2> stateProvider, Provider<EventSource> eventProvider) {
    return new FMStationRefreshPresenterFactory(dataSourceProvider, stateProvider, eventProvider);
  }

  public static FMStationRefreshPresenter newInstance(
      Provider<CardRefreshUseCase8> dataSourceProvider,
      Provider<CardLoadMoreUseCase2> stateProvider, Provider<EventSource> eventProvider) {
    return new FMStationRefreshPresenter(dataSourceProvider.get(), stateProvider.get(), eventProvider.get());
  }

  @Override
  public FMStationRefreshPresenter get() {
    return newInstance(dataSourceProvider, stateProvider, eventProvider);
  }
}
