package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshPresenter;

/**
 * No caching here. Every get() builds a new XimaPresenter from fresh values of both providers.
 */
public final class XimaPresenterFactory implements Provider2<XimaPresenter> {
  public final cz6<AlbumInitialInfo> albumInfoProvider;

  public final cz6<XimaRefreshPresenter> refreshPresenterProvider;

  public XimaPresenterFactory(cz6<AlbumInitialInfo> albumInfoProvider, cz6<XimaRefreshPresenter> refreshPresenterProvider) {
    this.albumInfoProvider = albumInfoProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public XimaPresenter get() {
    return provideXimaPresenter(albumInfoProvider, refreshPresenterProvider);
  }

  public static XimaPresenterFactory create(cz6<AlbumInitialInfo> albumInfoProvider, cz6<XimaRefreshPresenter> refreshPresenterProvider) {
    return new XimaPresenterFactory(albumInfoProvider, refreshPresenterProvider);
  }

  /**
   * The album info provider is read before the refresh presenter provider.
   */
  public static XimaPresenter provideXimaPresenter(cz6<AlbumInitialInfo> albumInfoProvider, cz6<XimaRefreshPresenter> refreshPresenterProvider) {
    return new XimaPresenter(albumInfoProvider.get(), refreshPresenterProvider.get());
  }
}
