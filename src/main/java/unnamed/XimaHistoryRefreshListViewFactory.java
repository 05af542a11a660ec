/*
 * Dagger factory for XimaHistoryRefreshListView. Each get builds a new view from the Context
 * provider, then injects a XimaHistoryAdapter through XimaHistoryRefreshListViewInjector. Both
 * providers are called once per get, so whether views share an adapter depends on how that
 * provider is scoped.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryAdapter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaHistoryRefreshListViewFactory implements Factory<XimaHistoryRefreshListView> {
    public final Provider<Context> contextProvider;

    /**
     * Supplies the XimaHistoryAdapter that newInstance injects.
     */
    public final Provider<XimaHistoryAdapter> presenterProvider;


    public XimaHistoryRefreshListViewFactory(Provider<Context> contextProvider, Provider<XimaHistoryAdapter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    public static XimaHistoryRefreshListViewFactory create(Provider<Context> contextProvider, Provider<XimaHistoryAdapter> presenterProvider) {
        return new XimaHistoryRefreshListViewFactory(contextProvider, presenterProvider);
    }

    @Override
	public XimaHistoryRefreshListView get() {
        return newInstance(contextProvider, presenterProvider);
    }

    public static XimaHistoryRefreshListView newInstance(Provider<Context> contextProvider, Provider<XimaHistoryAdapter> adapterProvider) {
        // The view must be constructed before the adapter can be injected into it, so construction
        // comes first.
        XimaHistoryRefreshListView instance = new XimaHistoryRefreshListView(contextProvider.get());
        XimaHistoryRefreshListViewInjector.injectRefreshAdapter(instance, adapterProvider.get());
        return instance;
    }
}
