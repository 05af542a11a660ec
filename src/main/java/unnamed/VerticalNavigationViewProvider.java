/*
 * Dagger Factory that builds a VerticalNavigationRefreshListView from an injected Context and
 * binds it to a VerticalNavigationAdapter. get delegates to the static createView, which pulls
 * from both providers on every call, so each get returns a new view. create is the static way to
 * build the factory.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerticalNavigationViewProvider implements Factory<VerticalNavigationRefreshListView> {
    public final Provider<Context> contextProvider;
    public final Provider<VerticalNavigationAdapter> presenterProvider;

    public VerticalNavigationViewProvider(Provider<Context> provider, Provider<VerticalNavigationAdapter> provider2) {
        this.contextProvider = provider;
        this.presenterProvider = provider2;
    }

    public static VerticalNavigationViewProvider create(
            Provider<Context> contextProvider,
            Provider<VerticalNavigationAdapter> presenterProvider) {
        return new VerticalNavigationViewProvider(contextProvider, presenterProvider);
    }

    public static VerticalNavigationRefreshListView createView(
            Provider<Context> contextProvider,
            Provider<VerticalNavigationAdapter> presenterProvider) {
        VerticalNavigationRefreshListView view =
                new VerticalNavigationRefreshListView(contextProvider.get());
        // Whether views share an adapter depends on the scope of presenterProvider, because it is
        // asked once per view.
        VerticalNavigationRefreshBinder.bindRefreshAdapter(view, presenterProvider.get());
        return view;
    }

    @Override
    public VerticalNavigationRefreshListView get() {
        return createView(contextProvider, presenterProvider);
    }
}
