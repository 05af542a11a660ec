/*
 * Sets the adapter on a LockScreenFeedRefreshListView that already exists, through its
 * setRefreshAdapter method. injectMembers takes the adapter from the provider. The static
 * injectSetRefreshAdapter lets the factory run the same step with an adapter it already holds.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockScreenFeedRefreshListView_MembersInjector implements MembersInjector<LockScreenFeedRefreshListView> {
    private final Provider<LockScreenFeedAdapter> adapterProvider;

    public LockScreenFeedRefreshListView_MembersInjector(Provider<LockScreenFeedAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<LockScreenFeedRefreshListView> create(Provider<LockScreenFeedAdapter> adapterProvider) {
        return new LockScreenFeedRefreshListView_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(LockScreenFeedRefreshListView instance) {
        // Asks the provider for an adapter on every call.
        injectSetRefreshAdapter(instance, adapterProvider.get());
    }

    public static void injectSetRefreshAdapter(LockScreenFeedRefreshListView instance, LockScreenFeedAdapter adapter) {
        instance.setRefreshAdapter(adapter);
    }
}
