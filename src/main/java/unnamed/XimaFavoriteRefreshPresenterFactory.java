/*
 * Dagger-style factory for XimaFavoriteRefreshPresenter. It keeps providers for the refresh and
 * load-more use cases. Each get call builds a fresh presenter from whatever the providers return
 * at that moment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteLoadMoreUseCase;

public final class XimaFavoriteRefreshPresenterFactory implements Factory<XimaFavoriteRefreshPresenter> {
  public final Provider<XimaFavoriteRefreshUseCase> repoProvider;

  public final Provider<XimaFavoriteLoadMoreUseCase> localProvider;

  public XimaFavoriteRefreshPresenterFactory(Provider<XimaFavoriteRefreshUseCase> repoProvider,
      Provider<XimaFavoriteLoadMoreUseCase> localProvider) {
    this.repoProvider = repoProvider;
    this.localProvider = localProvider;
  }

  /**
   * Static entry point that only wraps the two providers; no use case is fetched until get is
   * called.
   */
  public static XimaFavoriteRefreshPresenterFactory create(
      Provider<XimaFavoriteRefreshUseCase> repoProvider,
      Provider<XimaFavoriteLoadMoreUseCase> localProvider) {
    return new XimaFavoriteRefreshPresenterFactory(repoProvider, localProvider);
  }

  public static XimaFavoriteRefreshPresenter newInstance(
      Provider<XimaFavoriteRefreshUseCase> repoProvider,
      Provider<XimaFavoriteLoadMoreUseCase> localProvider) {
    // The refresh use case comes from repoProvider and the load-more use case from localProvider,
    // in that order, matching the presenter's constructor.
    return new XimaFavoriteRefreshPresenter(repoProvider.get(), localProvider.get());
  }

  @Override
  public XimaFavoriteRefreshPresenter get() {
    return newInstance(repoProvider, localProvider);
  }
}
