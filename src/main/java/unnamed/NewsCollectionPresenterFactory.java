/*
 * Dagger factory for NewsCollectionPresenter. get and the static provideInstance both build the
 * presenter from a NewsCollectionRefreshPresenter taken from the injected provider. The factory
 * caches nothing itself, so each get asks the provider again and constructs a new presenter. Any
 * reuse of the refresh presenter depends on how that provider is scoped.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionRefreshPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsCollectionPresenterFactory implements Factory<NewsCollectionPresenter> {
    public final Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider;

    public NewsCollectionPresenterFactory(
            Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    public static NewsCollectionPresenterFactory create(
            Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
        return new NewsCollectionPresenterFactory(refreshPresenterProvider);
    }

    @Override
    public NewsCollectionPresenter get() {
        return provideInstance(refreshPresenterProvider);
    }

    /**
     * Static so that generated component code can build the presenter straight from a provider
     * without holding a factory instance.
     */
    public static NewsCollectionPresenter provideInstance(
            Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
        return new NewsCollectionPresenter(refreshPresenterProvider.get());
    }
}
