/*
 * A Dagger members injector that sets ComicBoardActivity's @Inject presenter field to a value from
 * the presenter provider.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicBoardActivity_MembersInjector
implements MembersInjector<ComicBoardActivity> {
    private final Provider<ComicBoardListPresenter> presenterProvider;

    @Override
    public void injectMembers(ComicBoardActivity comicBoardActivity) {
        // The provider is queried on every injection, so the activity gets a shared or a new
        // presenter depending on the provider's binding.
        ComicBoardActivity_MembersInjector.injectPresenter(comicBoardActivity, this.presenterProvider.get());
    }

    public static MembersInjector<ComicBoardActivity> create(Provider<ComicBoardListPresenter> provider) {
        return new ComicBoardActivity_MembersInjector(provider);
    }

    /**
     * The field is set directly, so presenter has to stay non-private for this assignment to
     * compile.
     */
    public static void injectPresenter(ComicBoardActivity comicBoardActivity, ComicBoardListPresenter comicBoardListPresenter) {
        comicBoardActivity.presenter = comicBoardListPresenter;
    }

    private ComicBoardActivity_MembersInjector(Provider<ComicBoardListPresenter> provider) {
        this.presenterProvider = provider;
    }
}
