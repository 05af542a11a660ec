/*
 * Dagger factory for XimaPresenter, which needs an album's initial info and a refresh presenter.
 * Both get and the static provideXimaPresenter resolve the two providers at call time and build a
 * new presenter on each call.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaPresenterFactory implements Factory<XimaPresenter> {
  public final Provider<AlbumInitialInfo> albumInfoProvider;

  public final Provider<XimaRefreshPresenter> refreshPresenterProvider;

  /**
   * Both providers are stored as given; nothing is resolved until get is called.
   */
  public XimaPresenterFactory(Provider<AlbumInitialInfo> albumInfoProvider, Provider<XimaRefreshPresenter> refreshPresenterProvider) {
    this.albumInfoProvider = albumInfoProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public XimaPresenter get() {
    return provideXimaPresenter(albumInfoProvider, refreshPresenterProvider);
  }

  public static XimaPresenterFactory create(Provider<AlbumInitialInfo> albumInfoProvider, Provider<XimaRefreshPresenter> refreshPresenterProvider) {
    return new XimaPresenterFactory(albumInfoProvider, refreshPresenterProvider);
  }

  public static XimaPresenter provideXimaPresenter(Provider<AlbumInitialInfo> albumInfoProvider, Provider<XimaRefreshPresenter> refreshPresenterProvider) {
    // Album info is fetched before the refresh presenter, in the constructor's argument order;
    // each presenter gets whatever the two providers return at that moment.
    return new XimaPresenter(albumInfoProvider.get(), refreshPresenterProvider.get());
  }
}
