/*
 * Dagger factory for the category list refresh view: get() delegates to the static provideView,
 * which builds the view from the Context provider and then sets its refresh adapter through the
 * members injector. Each get() call builds a new view and asks both providers again.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshListView_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XimaCategoryListViewFactory implements Factory<XimaCategoryListRefreshListView> {
    public final Provider<Context> contextProvider;
    public final Provider<XimaCategoryListAdapter> adapterProvider;

    public XimaCategoryListViewFactory(
            Provider<Context>    contextProvider
            , Provider<XimaCategoryListAdapter>    adapterProvider
    ) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public XimaCategoryListRefreshListView get() {
        return provideView(contextProvider, adapterProvider);
    }

    /**
     * Only stores the providers, and neither is called until get() runs.
     */
    public static XimaCategoryListViewFactory create(
            Provider<Context>    contextProvider
            , Provider<XimaCategoryListAdapter> adapterProvider
    ) {
        return new XimaCategoryListViewFactory(
                contextProvider
                , adapterProvider
        );
    }

    public static XimaCategoryListRefreshListView provideView(Provider<Context>    contextProvider
            , Provider<XimaCategoryListAdapter>    adapterProvider
    ) {
        XimaCategoryListRefreshListView view = new XimaCategoryListRefreshListView(contextProvider.get());
        // The adapter is set after the constructor returns, so the view's constructor cannot see
        // it.
        XimaCategoryListRefreshListView_MembersInjector.injectSetRefreshAdapter(view, adapterProvider.get());
        return view;
    }
}
