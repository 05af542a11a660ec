/*
 * Builds an AdvertisementDelegate for dependency injection from three providers. get() hands the
 * stored providers to the static newPresenter, which constructs the delegate from the refresh data
 * and the context and then injects the feedback listener. create() is a static equivalent of the
 * constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AdvertisementDelegate. Nothing is cached.
 */
public final class RefreshPresenterFactory7 implements Factory<AdvertisementDelegate> {
    /**
     * The providers are stored unresolved, and none of them is read until get() runs.
     */
    public final Provider<RefreshData> refreshDataProvider;

    public final Provider<Context> contextProvider;

    public final Provider<AdFeedBackListenerImpl> helperProvider;

    public RefreshPresenterFactory7(Provider<RefreshData> refreshDataProvider, Provider<Context> contextProvider, Provider<AdFeedBackListenerImpl> helperProvider) {
        this.refreshDataProvider = refreshDataProvider;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public AdvertisementDelegate get() {
        return newPresenter(refreshDataProvider, contextProvider, helperProvider);
    }

    public static RefreshPresenterFactory7 create(Provider<RefreshData> refreshDataProvider, Provider<Context> contextProvider, Provider<AdFeedBackListenerImpl> helperProvider) {
        return new RefreshPresenterFactory7(refreshDataProvider, contextProvider, helperProvider);
    }

    /**
     * Because newPresenter is static, it can build a delegate from any three providers without a
     * factory instance.
     */
    public static AdvertisementDelegate newPresenter(Provider<RefreshData> refreshDataProvider, Provider<Context> contextProvider, Provider<AdFeedBackListenerImpl> helperProvider) {
        // All three providers are read on every call.
        AdvertisementDelegate result = new AdvertisementDelegate(refreshDataProvider.get(), contextProvider.get());
        // The helper is injected after construction, so the delegate's constructor cannot use it.
        ListenerMembersInjector.injectListener(result, helperProvider.get());
        // The delegate is returned only after injectListener has run, so callers never receive it
        // without its listener.
        return result;
    }
}
