package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshPresenter;

/**
 * Each get() builds a new presenter. The providers are kept and read at call time, not when the
 * factory is built.
 */
public final class XimaFavoriteRefreshPresenterFactory implements Provider2<XimaFavoriteRefreshPresenter> {
  public final cz6<XimaFavoriteRefreshUseCase> repoProvider;

  public final cz6<XiMaFavoriteRepository> localProvider;

  public XimaFavoriteRefreshPresenterFactory(cz6<XimaFavoriteRefreshUseCase> repoProvider,
      cz6<XiMaFavoriteRepository> localProvider) {
    this.repoProvider = repoProvider;
    this.localProvider = localProvider;
  }

  public static XimaFavoriteRefreshPresenterFactory create(
      cz6<XimaFavoriteRefreshUseCase> repoProvider,
      cz6<XiMaFavoriteRepository> localProvider) {
    return new XimaFavoriteRefreshPresenterFactory(repoProvider, localProvider);
  }

  public static XimaFavoriteRefreshPresenter newInstance(
      cz6<XimaFavoriteRefreshUseCase> repoProvider,
      cz6<XiMaFavoriteRepository> localProvider) {
    // The argument order matters: repoProvider supplies the use case and localProvider the
    // repository.
    return new XimaFavoriteRefreshPresenter(repoProvider.get(), localProvider.get());
  }

  @Override
  public XimaFavoriteRefreshPresenter get() {
    return newInstance(repoProvider, localProvider);
  }
}
