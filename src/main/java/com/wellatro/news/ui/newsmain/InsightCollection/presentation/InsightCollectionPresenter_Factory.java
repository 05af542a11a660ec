/*
 * Builds InsightCollectionPresenter instances for Dagger from a provider of the refresh presenter.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightCollectionPresenter_Factory implements Factory<InsightCollectionPresenter> {
    public final Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider;

    public InsightCollectionPresenter_Factory(Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    @Override
    public InsightCollectionPresenter get() {
        return provideInstance(refreshPresenterProvider);
    }

    /**
     * Asks the provider on every call, so each presenter gets whatever the refresh presenter's
     * scope supplies. The presenter's constructor then registers its completion listeners on that
     * refresh presenter.
     */
    public static InsightCollectionPresenter provideInstance(Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
        return new InsightCollectionPresenter(refreshPresenterProvider.get());
    }

    public static InsightCollectionPresenter_Factory create(
            Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
        return new InsightCollectionPresenter_Factory(refreshPresenterProvider);
    }
}
