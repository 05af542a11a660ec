/*
 * Builds a comic reading-history refresh view for dependency injection: get() delegates to
 * newInstance, which constructs the view from the context provider and then hands it the adapter
 * through ComicReadingHistoryRefreshViewInjector. Each get() call asks both providers again, so
 * whether views share a context or adapter depends on how those providers are scoped.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryAdapter;
import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicReadingHistoryRefreshViewFactory implements Factory<ComicReadingHistoryRefreshView> {
    public final Provider<Context> contextProvider;
    public final Provider<ComicReadingHistoryAdapter> presenterProvider;

    public ComicReadingHistoryRefreshViewFactory(Provider<Context> contextProvider, Provider<ComicReadingHistoryAdapter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ComicReadingHistoryRefreshView get() {
        // Passes the providers themselves, not their values, so the values are read inside
        // newInstance at the moment the view is created.
        return newInstance(contextProvider, presenterProvider);
    }

    public static ComicReadingHistoryRefreshViewFactory create(Provider<Context> contextProvider, Provider<ComicReadingHistoryAdapter> presenterProvider) {
        return new ComicReadingHistoryRefreshViewFactory(contextProvider, presenterProvider);
    }

    public static ComicReadingHistoryRefreshView newInstance(
            Provider<Context> contextProvider, Provider<ComicReadingHistoryAdapter> presenterProvider) {
        ComicReadingHistoryRefreshView comicReadingHistoryRefreshView = new ComicReadingHistoryRefreshView(contextProvider.get());
        // The adapter is set only after the constructor has run, so the constructor cannot rely on
        // it.
        ComicReadingHistoryRefreshViewInjector.injectAdapter(comicReadingHistoryRefreshView, presenterProvider.get());
        return comicReadingHistoryRefreshView;
    }
}
