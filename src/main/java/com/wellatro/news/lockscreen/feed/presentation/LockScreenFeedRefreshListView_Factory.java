/*
 * Builds LockScreenFeedRefreshListView objects for Dagger. get() constructs the view from the
 * Context provider and then sets an adapter from the second provider, so the view it returns
 * already has its adapter. create() only wraps the two providers.
 * newLockScreenFeedRefreshListView() builds a bare view with no adapter set.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenFeedRefreshListView_Factory implements Factory<LockScreenFeedRefreshListView> {
    private final Provider<Context> contextProvider;

    private final Provider<LockScreenFeedAdapter> adapterProvider;

    public LockScreenFeedRefreshListView_Factory(Provider<Context> contextProvider,
            Provider<LockScreenFeedAdapter> adapterProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public LockScreenFeedRefreshListView get() {
        return provideInstance(contextProvider, adapterProvider);
    }

    public static LockScreenFeedRefreshListView provideInstance(
        Provider<Context> contextProvider,
        Provider<LockScreenFeedAdapter> adapterProvider) {
        // The view must exist before the adapter can be set on it, which is why construction comes
        // first and member injection second.
        LockScreenFeedRefreshListView instance = new LockScreenFeedRefreshListView(contextProvider.get());
        LockScreenFeedRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
        return instance;
    }

    public static LockScreenFeedRefreshListView_Factory create(
            Provider<Context> contextProvider,
            Provider<LockScreenFeedAdapter> adapterProvider) {
        return new LockScreenFeedRefreshListView_Factory(contextProvider, adapterProvider);
    }

    /**
     * The adapter is not set here, so a caller of this method has to inject members itself.
     */
    public static LockScreenFeedRefreshListView newLockScreenFeedRefreshListView(Context context) {
        return new LockScreenFeedRefreshListView(context);
    }
}
