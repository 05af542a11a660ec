/*
 * Builds ComicCatalogAdapter instances for Dagger. The three providers are stored at construction,
 * and each get() call delegates to newInstance. That method pulls a Context and a
 * ComicChapterActionHelper for the adapter's constructor, then sets the
 * ComicReadingHistoryPresenter through the generated members injector. Whether each call gets
 * fresh dependency objects depends on how the providers themselves are scoped.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter;

public final class ComicCatalogAdapterFactory implements Factory<ComicCatalogAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicChapterActionHelper> repositoryProvider;

  public final Provider<ComicReadingHistoryPresenter> presenterProvider;

  public ComicCatalogAdapterFactory(
      Provider<Context> contextProvider,
      Provider<ComicChapterActionHelper> repositoryProvider,
      Provider<ComicReadingHistoryPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ComicCatalogAdapter get() {
    return newInstance(contextProvider, repositoryProvider, presenterProvider);
  }

  /**
   * Static entry point for generated component code. It only wraps the providers and resolves
   * nothing until get() is called.
   */
  public static ComicCatalogAdapterFactory create(
      Provider<Context> contextProvider,
      Provider<ComicChapterActionHelper> repositoryProvider,
      Provider<ComicReadingHistoryPresenter> presenterProvider) {
    return new ComicCatalogAdapterFactory(contextProvider, repositoryProvider, presenterProvider);
  }

  /**
   * Constructor injection runs before member injection. The presenter is therefore absent while
   * the adapter's constructor runs, and is set only when injectSetPresenter returns.
   */
  public static ComicCatalogAdapter newInstance(Provider<Context> contextProvider, Provider<ComicChapterActionHelper> repositoryProvider, Provider<ComicReadingHistoryPresenter> presenterProvider) {
    ComicCatalogAdapter instance = new ComicCatalogAdapter(contextProvider.get(), repositoryProvider.get());
    ComicCatalogAdapter_MembersInjector.injectSetPresenter(instance, presenterProvider.get());
    return instance;
  }
}
