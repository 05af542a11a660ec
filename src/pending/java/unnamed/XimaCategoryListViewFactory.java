package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshListView;

/**
 * Each get() builds a new XimaCategoryListRefreshListView; nothing is cached, and both providers
 * are read on every call.
 */
public final class XimaCategoryListViewFactory implements Provider2<XimaCategoryListRefreshListView> {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<XimaCategoryListAdapter> adapterProvider;

    public XimaCategoryListViewFactory(
            ValueProvider<Context>    contextProvider
            , ValueProvider<XimaCategoryListAdapter>    adapterProvider
    ) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public XimaCategoryListRefreshListView get() {
        return provideView(contextProvider, adapterProvider);
    }

    public static XimaCategoryListViewFactory create(
            ValueProvider<Context>    contextProvider
            , ValueProvider<XimaCategoryListAdapter> adapterProvider
    ) {
        return new XimaCategoryListViewFactory(
                contextProvider
                , adapterProvider
        );
    }

    public static XimaCategoryListRefreshListView provideView(ValueProvider<Context>    contextProvider
            , ValueProvider<XimaCategoryListAdapter>    adapterProvider
    ) {
        XimaCategoryListRefreshListView view = new XimaCategoryListRefreshListView(contextProvider.get());
        // The adapter is injected only after the view is built, so the view's constructor runs
        // with just the context.
        XimaCategoryListViewInjector.injectAdapter(view, adapterProvider.get());
        return view;
    }
}
