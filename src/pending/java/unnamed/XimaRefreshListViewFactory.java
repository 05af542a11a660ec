package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshListView;

public final class XimaRefreshListViewFactory implements qx6<XimaRefreshListView> {
  public final cz6<Context> contextProvider;

  public final cz6<TrackListAdapter> dataProvider;

  public XimaRefreshListViewFactory(cz6<Context> contextProvider,
      cz6<TrackListAdapter> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static XimaRefreshListViewFactory create(cz6<Context> contextProvider,
      cz6<TrackListAdapter> dataProvider) {
    return new XimaRefreshListViewFactory(contextProvider, dataProvider);
  }

  /**
   * The view is constructed before its adapter is injected, so its constructor cannot depend on
   * the adapter. Each call makes a new view.
   */
  public static XimaRefreshListView provideListView(cz6<Context> contextProvider,
      cz6<TrackListAdapter> dataProvider) {
    XimaRefreshListView instance = new XimaRefreshListView(contextProvider.get());
    XimaRefreshListViewInjector.injectRefreshAdapter(instance, dataProvider.get());
    return instance;
  }

  @Override
  public XimaRefreshListView get() {
    return provideListView(contextProvider, dataProvider);
  }
}
