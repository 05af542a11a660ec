package com.wellatro.news.ui.newsmain.newscollection.presentation;

import dagger.MembersInjector;

/**
 * Writes the presenter field directly, so it must stay visible to this package.
 */
public final class PlayLetCollectionFragment_MembersInjector implements MembersInjector<PlayLetCollectionFragment> {
    public static void injectPresenter(PlayLetCollectionFragment instance, PlayLetCollectionPresenter presenter) {
        instance.presenter = presenter;
    }
}
