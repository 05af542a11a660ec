package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * Each get() builds a new AdvertisementDelegate. Nothing is cached.
 */
public final class RefreshPresenterFactory7 implements Provider2<AdvertisementDelegate> {
    public final ValueProvider<RefreshData> refreshDataProvider;

    public final ValueProvider<Context> contextProvider;

    public final ValueProvider<AdvertisementCardHelper> helperProvider;

    public RefreshPresenterFactory7(ValueProvider<RefreshData> refreshDataProvider, ValueProvider<Context> contextProvider, ValueProvider<AdvertisementCardHelper> helperProvider) {
        this.refreshDataProvider = refreshDataProvider;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public AdvertisementDelegate get() {
        return newPresenter(refreshDataProvider, contextProvider, helperProvider);
    }

    public static RefreshPresenterFactory7 create(ValueProvider<RefreshData> refreshDataProvider, ValueProvider<Context> contextProvider, ValueProvider<AdvertisementCardHelper> helperProvider) {
        return new RefreshPresenterFactory7(refreshDataProvider, contextProvider, helperProvider);
    }

    public static AdvertisementDelegate newPresenter(ValueProvider<RefreshData> refreshDataProvider, ValueProvider<Context> contextProvider, ValueProvider<AdvertisementCardHelper> helperProvider) {
        // All three providers are read on every call.
        AdvertisementDelegate result = new AdvertisementDelegate(refreshDataProvider.get(), contextProvider.get());
        // The helper is injected after construction, so the delegate's constructor cannot use it.
        ListenerMembersInjector.injectListener(result, helperProvider.get());
        return result;
    }
}
