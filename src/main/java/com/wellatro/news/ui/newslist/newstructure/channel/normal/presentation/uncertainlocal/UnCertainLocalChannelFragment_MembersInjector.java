/*
 * Injects the presenter field of UnCertainLocalChannelFragment from a single provider.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnCertainLocalChannelFragment_MembersInjector implements MembersInjector<UnCertainLocalChannelFragment> {
    // Source of the presenter; get is called once for each injectMembers call.
    private final Provider<UnCertainLocalChannelPresenter> mPresenterProvider;

    public UnCertainLocalChannelFragment_MembersInjector(
            Provider<UnCertainLocalChannelPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    // Returns a new injector wrapping the given provider.
    public static MembersInjector<UnCertainLocalChannelFragment> create(
            Provider<UnCertainLocalChannelPresenter> mPresenterProvider) {
        return new UnCertainLocalChannelFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UnCertainLocalChannelFragment instance) {
        // Takes one presenter from the provider per injected fragment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    // Assigns directly to the fragment's public mPresenter field and can be used on its own,
    // without a provider.
    public static void injectMPresenter(UnCertainLocalChannelFragment instance,
                                        UnCertainLocalChannelPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
