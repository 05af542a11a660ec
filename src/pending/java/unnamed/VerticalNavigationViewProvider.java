package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshListView;
import javax.inject.Provider;

/**
 * Each get() builds a new view and binds it to whatever presenterProvider.get() returns at that
 * moment.
 */
public final class VerticalNavigationViewProvider implements Factory3<VerticalNavigationRefreshListView> {
    public final Provider<Context> contextProvider;
    public final Provider<FullContentNaviAdapter> presenterProvider;

    public VerticalNavigationViewProvider(Provider<Context> provider, Provider<FullContentNaviAdapter> provider2) {
        this.contextProvider = provider;
        this.presenterProvider = provider2;
    }

    public static VerticalNavigationViewProvider create(
            Provider<Context> contextProvider,
            Provider<FullContentNaviAdapter> presenterProvider) {
        return new VerticalNavigationViewProvider(contextProvider, presenterProvider);
    }

    public static VerticalNavigationRefreshListView createView(
            Provider<Context> contextProvider,
            Provider<FullContentNaviAdapter> presenterProvider) {
        VerticalNavigationRefreshListView view =
                new VerticalNavigationRefreshListView(contextProvider.get());
        VerticalNavigationRefreshBinder.bindRefreshAdapter(view, presenterProvider.get());
        return view;
    }

    @Override
    public VerticalNavigationRefreshListView get() {
        return createView(contextProvider, presenterProvider);
    }
}
