/*
 * Dagger factory for ComicCatalogRefreshPresenter, which needs a chapter repository, a local
 * source and a remote source. get() delegates to the static newInstance, which resolves all three
 * providers and calls the presenter constructor. create is the static entry point for building the
 * factory.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicCatalogRefreshPresenterFactory implements Factory<ComicCatalogRefreshPresenter> {
  public final Provider<ComicChapterRepository> repositoryProvider;
  public final Provider<ComicChapterLocalSource> localSourceProvider;
  public final Provider<ComicChapterRemoteSource> remoteSourceProvider;

  public ComicCatalogRefreshPresenterFactory(Provider<ComicChapterRepository> repositoryProvider,
      Provider<ComicChapterLocalSource> localSourceProvider,
      Provider<ComicChapterRemoteSource> remoteSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ComicCatalogRefreshPresenter get() {
    // Passes the providers rather than values, so resolution happens anew on each get() call.
    return newInstance(repositoryProvider, localSourceProvider, remoteSourceProvider);
  }

  public static ComicCatalogRefreshPresenterFactory create(
      Provider<ComicChapterRepository> repositoryProvider,
      Provider<ComicChapterLocalSource> localSourceProvider,
      Provider<ComicChapterRemoteSource> remoteSourceProvider) {
    return new ComicCatalogRefreshPresenterFactory(repositoryProvider, localSourceProvider, remoteSourceProvider);
  }

  public static ComicCatalogRefreshPresenter newInstance(
      Provider<ComicChapterRepository> repositoryProvider,
      Provider<ComicChapterLocalSource> localSourceProvider,
      Provider<ComicChapterRemoteSource> remoteSourceProvider) {
    // Providers are resolved in the constructor's argument order: repository, then local source,
    // then remote source.
    return new ComicCatalogRefreshPresenter(repositoryProvider.get(), localSourceProvider.get(), remoteSourceProvider.get());
  }
}
