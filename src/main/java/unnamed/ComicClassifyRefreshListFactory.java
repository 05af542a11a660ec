/*
 * Dagger factory that builds a ComicClassifyRefreshListView from a Context and then injects its
 * refresh adapter. get() delegates to newInstance, which resolves both providers on every call, so
 * each get() yields a new view holding whatever adapter the provider returns at that moment.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshListView_MembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicClassifyRefreshListFactory implements Factory<ComicClassifyRefreshListView> {
    public final Provider<Context> contextProvider;

    public final Provider<ComicClassifyAdapter> adapterProvider;

    public ComicClassifyRefreshListFactory(Provider<Context> contextProvider,
            Provider<ComicClassifyAdapter> adapterProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    public static ComicClassifyRefreshListFactory create(Provider<Context> contextProvider,
            Provider<ComicClassifyAdapter> adapterProvider) {
        return new ComicClassifyRefreshListFactory(contextProvider, adapterProvider);
    }

    /**
     * The view must exist before its members can be injected, so it is built with the context
     * first and the adapter is set on the finished instance.
     */
    public static ComicClassifyRefreshListView newInstance(Provider<Context> contextProvider,
            Provider<ComicClassifyAdapter> adapterProvider) {
        ComicClassifyRefreshListView instance = new ComicClassifyRefreshListView(contextProvider.get());
        ComicClassifyRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public ComicClassifyRefreshListView get() {
        return newInstance(contextProvider, adapterProvider);
    }
}
