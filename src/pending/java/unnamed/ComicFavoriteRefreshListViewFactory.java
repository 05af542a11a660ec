/*
 * Builds a ComicFavoriteRefreshListView from a Context provider and gives it the
 * ComicFavoriteAdapter2 from the second provider as its refresh adapter.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;
import dagger.internal.Factory;

public final class ComicFavoriteRefreshListViewFactory implements Factory<ComicFavoriteRefreshListView> {
  private final DependencyProvider<Context> contextProvider;
  private final DependencyProvider<ComicFavoriteAdapter2> presenterProvider;

  public ComicFavoriteRefreshListViewFactory(DependencyProvider<Context> contextProvider, DependencyProvider<ComicFavoriteAdapter2> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ComicFavoriteRefreshListView get() {
    // Each call creates and injects a new view; no instance is cached.
    return provideListView(contextProvider, presenterProvider);
  }

  public static ComicFavoriteRefreshListViewFactory create(DependencyProvider<Context> contextProvider, DependencyProvider<ComicFavoriteAdapter2> presenterProvider) {
    return new ComicFavoriteRefreshListViewFactory(contextProvider, presenterProvider);
  }

  public static ComicFavoriteRefreshListView provideListView(DependencyProvider<Context> contextProvider, DependencyProvider<ComicFavoriteAdapter2> presenterProvider) {
    // The view takes the Context at construction, so the adapter can only be injected afterwards
    // through the members injector.
    ComicFavoriteRefreshListView instance = new ComicFavoriteRefreshListView(contextProvider.get());
    ComicFavoriteRefreshListViewMembersInjector.injectRefreshAdapter(instance, presenterProvider.get());
    return instance;
  }
}
