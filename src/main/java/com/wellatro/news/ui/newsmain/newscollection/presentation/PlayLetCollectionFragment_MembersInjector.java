/*
 * Dagger member injector for PlayLetCollectionFragment that copies a presenter from its provider
 * into the fragment's public presenter field. injectMembers asks the provider for a value on each
 * call, and the provider decides whether that value is new or shared.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayLetCollectionFragment_MembersInjector implements MembersInjector<PlayLetCollectionFragment> {
    private final Provider<PlayLetCollectionPresenter> presenterProvider;

    public PlayLetCollectionFragment_MembersInjector(Provider<PlayLetCollectionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlayLetCollectionFragment> create(Provider<PlayLetCollectionPresenter> presenterProvider) {
        return new PlayLetCollectionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlayLetCollectionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
    /**
     * The field is public so that this class can assign it directly.
     */
    public static void injectPresenter(PlayLetCollectionFragment instance, PlayLetCollectionPresenter presenter) {
        instance.presenter = presenter;
    }
}
