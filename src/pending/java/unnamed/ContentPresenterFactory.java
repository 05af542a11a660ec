/*
 * A dagger.internal.Factory that yields a fresh ContentPresenter per get call. get hands its two
 * stored providers to the static newInstance, which builds the presenter from a FavoriteDataSource
 * and then passes a ComicHistoryLoader to FavoriteInjector. create is a static shorthand for the
 * constructor.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

/**
 * Builds a new ContentPresenter on every get, reading both providers each time.
 */
public final class ContentPresenterFactory implements Factory<ContentPresenter> {
  public final Provider<FavoriteDataSource> fda;

  public final Provider<ComicHistoryLoader> livePresenterProvider;

  public ContentPresenterFactory(Provider<FavoriteDataSource> fda,
      Provider<ComicHistoryLoader> livePresenterProvider) {
    this.fda = fda;
    this.livePresenterProvider = livePresenterProvider;
  }

  @Override
  public ContentPresenter get() {
    return newInstance(fda, livePresenterProvider);
  }

  public static ContentPresenterFactory create(Provider<FavoriteDataSource> fda,
      Provider<ComicHistoryLoader> livePresenterProvider) {
    return new ContentPresenterFactory(fda, livePresenterProvider);
  }

  /**
   * Needs no factory object, so callers holding their own providers can build a presenter
   * directly.
   */
  public static ContentPresenter newInstance(Provider<FavoriteDataSource> fda,
      Provider<ComicHistoryLoader> livePresenterProvider) {
    ContentPresenter instance = new ContentPresenter(fda.get());
    // Injected after construction, so the constructor cannot use the ComicHistoryLoader.
    FavoriteInjector.inject(instance, livePresenterProvider.get());
    return instance;
  }
}
