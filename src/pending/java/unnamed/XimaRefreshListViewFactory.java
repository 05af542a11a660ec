/*
 * Supplies XimaRefreshListView objects to the injection framework: get passes both stored
 * providers to the static provideListView, which builds the view from the context provider and
 * then hands it the adapter from the adapter provider through XimaRefreshListViewInjector.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshListView;
import javax.inject.Provider;

public final class XimaRefreshListViewFactory implements Factory<XimaRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<TrackListAdapter> dataProvider;

  public XimaRefreshListViewFactory(Provider<Context> contextProvider,
      Provider<TrackListAdapter> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Providers are stored, not resolved, so neither the context nor the adapter is fetched until
   * get is called.
   */
  public static XimaRefreshListViewFactory create(Provider<Context> contextProvider,
      Provider<TrackListAdapter> dataProvider) {
    return new XimaRefreshListViewFactory(contextProvider, dataProvider);
  }

  /**
   * The view is constructed before its adapter is injected, so its constructor cannot depend on
   * the adapter. Each call makes a new view.
   */
  public static XimaRefreshListView provideListView(Provider<Context> contextProvider,
      Provider<TrackListAdapter> dataProvider) {
    XimaRefreshListView instance = new XimaRefreshListView(contextProvider.get());
    XimaRefreshListViewInjector.injectRefreshAdapter(instance, dataProvider.get());
    return instance;
  }

  @Override
  public XimaRefreshListView get() {
    return provideListView(contextProvider, dataProvider);
  }
}
