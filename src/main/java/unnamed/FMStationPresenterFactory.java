/*
 * Builds FMStationPresenter instances for Dagger from four providers: the stations data source, a
 * refresh presenter, and the increase and decrease ref-count use cases. The instance keeps the
 * providers and, on each get(), passes them to the static provideInstance, which pulls one object
 * from each and builds a new presenter. The argument order in provideInstance fixes which
 * dependency fills which presenter constructor slot. create() only wraps the constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class FMStationPresenterFactory implements Factory<FMStationPresenter> {

  public final Provider<GetStationsData> stationsDataProvider;

  public final Provider<FMStationRefreshPresenter> refreshPresenterProvider;

  /**
   * Supplies the IncreaseRefCountUseCase that becomes the presenter's third constructor argument.
   */
  public final Provider<IncreaseRefCountUseCase> dataProvider;

  /**
   * Supplies the DecreaseRefCountUseCase that becomes the presenter's fourth constructor argument.
   */
  public final Provider<DecreaseRefCountUseCase> pageProvider;

  public FMStationPresenterFactory(Provider<GetStationsData> stationsDataProvider,
      Provider<FMStationRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> dataProvider, Provider<DecreaseRefCountUseCase> pageProvider
  ) {
    this.stationsDataProvider = stationsDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.dataProvider = dataProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public FMStationPresenter get() {
    return provideInstance(stationsDataProvider, refreshPresenterProvider, dataProvider, pageProvider);
  }

  public static FMStationPresenterFactory create(
      Provider<GetStationsData> stationsDataProvider,
      Provider<FMStationRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> dataProvider,
      Provider<DecreaseRefCountUseCase> pageProvider) {
    return new FMStationPresenterFactory(stationsDataProvider, refreshPresenterProvider, dataProvider, pageProvider);
  }

  public static FMStationPresenter provideInstance(
      Provider<GetStationsData> stationsDataProvider,
      Provider<FMStationRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> dataProvider,
      Provider<DecreaseRefCountUseCase> pageProvider) {
    // Each provider's get() is called once per presenter, in constructor order; whether it returns
    // a shared or a fresh object depends on that provider's binding.
    return new FMStationPresenter(stationsDataProvider.get(), refreshPresenterProvider.get(), dataProvider.get(), pageProvider.get());
  }
}
