/*
 * Dagger factory that builds a FollowedItemListPresenter from a refresh presenter and an id
 * string. Each get call resolves both providers again and constructs a new presenter, so nothing
 * is cached here; whether the refresh presenter or id repeat depends on those providers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FollowedItemListPresenterProvider implements Factory<FollowedItemListPresenter> {
    private final Provider<FollowedItemListRefreshPresenter> presenterProvider;
    private final Provider<String> idProvider;

    public FollowedItemListPresenterProvider(Provider<FollowedItemListRefreshPresenter> presenterProvider, Provider<String> idProvider) {
        this.presenterProvider = presenterProvider;
        this.idProvider = idProvider;
    }


    public static FollowedItemListPresenterProvider create(Provider<FollowedItemListRefreshPresenter> presenterProvider, Provider<String> idProvider) {

        return new FollowedItemListPresenterProvider(presenterProvider, idProvider);
    }


    /**
     * Static form used by get; it calls each provider's get exactly once per presenter built.
     */
    public static FollowedItemListPresenter newPresenter(Provider<FollowedItemListRefreshPresenter> presenterProvider, Provider<String> idProvider) {
        return new FollowedItemListPresenter(presenterProvider.get(), idProvider.get());

    }

    @Override
    public FollowedItemListPresenter get() {
        return newPresenter(presenterProvider, idProvider);


    }
}
