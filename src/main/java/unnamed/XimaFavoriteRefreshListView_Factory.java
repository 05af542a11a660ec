/*
 * Dagger factory for the favorite list view. Each get builds a new view from the context provider
 * and then sets its adapter through the members injector. create only wraps the two providers in a
 * factory.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteAdapter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView_MembersInjector;

public final class XimaFavoriteRefreshListView_Factory implements Factory<XimaFavoriteRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaFavoriteAdapter> presenterProvider;

  public XimaFavoriteRefreshListView_Factory(
      Provider<Context> contextProvider,
      Provider<XimaFavoriteAdapter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public XimaFavoriteRefreshListView get() {
    return newInstance(contextProvider, presenterProvider);
  }

  public static XimaFavoriteRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<XimaFavoriteAdapter> presenterProvider) {
    return new XimaFavoriteRefreshListView_Factory(contextProvider, presenterProvider);
  }

  /**
   * The view is constructed first and the adapter injected afterwards, so the view's constructor
   * runs before it has an adapter. Each call asks both providers again.
   */
  public static XimaFavoriteRefreshListView newInstance(Provider<Context> contextProvider,
      Provider<XimaFavoriteAdapter> presenterProvider) {
    XimaFavoriteRefreshListView instance = new XimaFavoriteRefreshListView(contextProvider.get());
    XimaFavoriteRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, presenterProvider.get());
    return instance;
  }
}
