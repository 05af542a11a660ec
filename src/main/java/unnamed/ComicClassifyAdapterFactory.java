/*
 * Dagger factory that builds a ComicClassifyAdapter from a presenter and a Context. get() defers
 * to the static provideAdapter, which pulls values from both providers on every call, so the
 * factory itself caches nothing.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicClassifyAdapterFactory implements Factory<ComicClassifyAdapter> {
    public final Provider<ComicClassifyPresenter> presenterProvider;
    public final Provider<Context> contextProvider;

    public ComicClassifyAdapterFactory(Provider<ComicClassifyPresenter> presenterProvider, Provider<Context> contextProvider) {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
    }

    public static ComicClassifyAdapterFactory create(Provider<ComicClassifyPresenter> presenterProvider, Provider<Context> contextProvider) {
        return new ComicClassifyAdapterFactory(presenterProvider, contextProvider);
    }

    /**
     * Each call returns a new adapter; whether the presenter inside is shared depends on how its
     * provider is scoped.
     */
    public static ComicClassifyAdapter provideAdapter(Provider<ComicClassifyPresenter> presenterProvider, Provider<Context> contextProvider) {
        return new ComicClassifyAdapter(presenterProvider.get(), contextProvider.get());
    }

    /**
     * @return the ComicClassifyAdapter instance.
     */
    @Override
    public ComicClassifyAdapter get() {
        // Delegates so the static and instance paths build the adapter the same way.
        return provideAdapter(presenterProvider, contextProvider);
    }
}
