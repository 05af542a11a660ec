/*
 * Builds a favorites presenter from three providers. Each get() call asks every provider for a
 * value and constructs a new presenter, so nothing is cached here.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshPresenter;
import dagger.internal.Factory;

public final class XimaFavoritePresenter_Factory implements Factory<XimaFavoritePresenter> {

  public final Factory<XimaFavoriteRefreshPresenter> refreshPresenterProvider;

  public final Factory<DetailPresenter> dataUseCaseProvider;

  public final Factory<UpdateLikeUseCase> repositoryProvider;

  public XimaFavoritePresenter_Factory(Factory<XimaFavoriteRefreshPresenter> refreshPresenterProvider, Factory<DetailPresenter> dataUseCaseProvider, Factory<UpdateLikeUseCase> repositoryProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public XimaFavoritePresenter get() {
    // Providers are read when get() runs, not when the factory is built, so each call uses their
    // values at that moment.
    return newXimaFavoritePresenter(refreshPresenterProvider, dataUseCaseProvider, repositoryProvider);
  }

  public static XimaFavoritePresenter_Factory create(Factory<XimaFavoriteRefreshPresenter> refreshPresenterProvider, Factory<DetailPresenter> dataUseCaseProvider, Factory<UpdateLikeUseCase> repositoryProvider) {
    // Only stores the three providers; nothing is fetched until get() is called.
    return new XimaFavoritePresenter_Factory(refreshPresenterProvider, dataUseCaseProvider, repositoryProvider);
  }

  public static XimaFavoritePresenter newXimaFavoritePresenter(Factory<XimaFavoriteRefreshPresenter> refreshPresenterProvider, Factory<DetailPresenter> dataUseCaseProvider, Factory<UpdateLikeUseCase> repositoryProvider) {
    // Arguments go in the order refresh presenter, data use case, repository; a null provider
    // throws here when its get() is called.
    return new XimaFavoritePresenter(refreshPresenterProvider.get(), dataUseCaseProvider.get(), repositoryProvider.get());
  }
}
