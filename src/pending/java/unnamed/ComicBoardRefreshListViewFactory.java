/*
 * Dagger-style factory that builds a ComicBoardRefreshListView from a context and then injects a
 * ComicAlbumAdapter2 into it through ComicBoardViewInjector. Every get call constructs a new view
 * and asks both providers for a value, so no instance is cached here.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshListView;
import javax.inject.Provider;

public final class ComicBoardRefreshListViewFactory implements Factory<ComicBoardRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicAlbumAdapter2> presenterProvider;

  public ComicBoardRefreshListViewFactory(Provider<Context> contextProvider, Provider<ComicAlbumAdapter2> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ComicBoardRefreshListView get() {
    return provideInstance(contextProvider, presenterProvider);
  }

  /**
   * The view has to exist before injection, so the context provider is read first and the adapter
   * provider second.
   */
  public static ComicBoardRefreshListView provideInstance(Provider<Context> contextProvider, Provider<ComicAlbumAdapter2> presenterProvider) {
    ComicBoardRefreshListView view = new ComicBoardRefreshListView(contextProvider.get());
    ComicBoardViewInjector.inject(view, presenterProvider.get());
    return view;
  }

  public static ComicBoardRefreshListViewFactory create(Provider<Context> contextProvider, Provider<ComicAlbumAdapter2> presenterProvider) {
    return new ComicBoardRefreshListViewFactory(contextProvider, presenterProvider);
  }
}
