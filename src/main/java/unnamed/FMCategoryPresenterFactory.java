/*
 * Dagger factory that builds an FMCategoryPresenter around one FMCategoryRefreshPresenter taken
 * from the injected provider. create wraps a provider in a factory, get delegates to newInstance,
 * and newInstance does the construction, so it can also be called without a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FMCategoryPresenterFactory implements Factory<FMCategoryPresenter> {

    public final Provider<FMCategoryRefreshPresenter> presenterProvider;

    public FMCategoryPresenterFactory(Provider<FMCategoryRefreshPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static FMCategoryPresenterFactory create(Provider<FMCategoryRefreshPresenter> presenterProvider) {
        return new FMCategoryPresenterFactory(presenterProvider);
    }

    public static FMCategoryPresenter newInstance(Provider<FMCategoryRefreshPresenter> presenterProvider) {
        // The provider is asked on every call, so whether presenters share a refresh presenter
        // depends on that provider's binding.
        return new FMCategoryPresenter(presenterProvider.get());
    }

    @Override
    public FMCategoryPresenter get() {
        return newInstance(presenterProvider);
    }
}
