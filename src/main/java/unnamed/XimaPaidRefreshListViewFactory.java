/*
 * Builds a fresh XimaPaidRefreshListView on every get(). The context provider feeds the view's
 * constructor, and XimaPaidRefreshListInjector then sets the adapter taken from the second
 * provider. Nothing is cached, so each call queries both providers again.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshListView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaPaidRefreshListViewFactory implements Factory<XimaPaidRefreshListView> {
    public final Provider<Context> contextProvider;
    public final Provider<XimaPaidAdapter> channelProvider;

    public XimaPaidRefreshListViewFactory(Provider<Context> contextProvider, Provider<XimaPaidAdapter> channelProvider) {
        this.contextProvider = contextProvider;
        this.channelProvider = channelProvider;
    }

    /**
     * Only stores the providers; no view is built until get() or newInstance runs.
     */
    public static XimaPaidRefreshListViewFactory create(Provider<Context> contextProvider, Provider<XimaPaidAdapter> channelProvider) {
        return new XimaPaidRefreshListViewFactory(contextProvider, channelProvider);
    }

    public static XimaPaidRefreshListView newInstance(Provider<Context> contextProvider, Provider<XimaPaidAdapter> channelProvider) {
        // The view exists before its adapter is injected, so its constructor cannot rely on the
        // adapter.
        XimaPaidRefreshListView instance = new XimaPaidRefreshListView(contextProvider.get());
        XimaPaidRefreshListInjector.injectRefreshAdapter(instance, channelProvider.get());
        return instance;
    }

    @Override
    public XimaPaidRefreshListView get() {
        return newInstance(this.contextProvider, this.channelProvider);
    }
}
