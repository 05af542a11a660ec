/*
 * Sets ComicCatalogPresenter's public comicReadingHistoryPresenter field. injectMembers takes the
 * value from the stored provider; the static injectComicReadingHistoryPresenter takes a value
 * directly, and the factory calls it right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCatalogPresenter_MembersInjector implements MembersInjector<ComicCatalogPresenter> {

    private final Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    public ComicCatalogPresenter_MembersInjector(Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
        this.comicReadingHistoryPresenterProvider = comicReadingHistoryPresenterProvider;
    }

    @Override
    public void injectMembers(ComicCatalogPresenter instance) {
        injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
    }


    public static void injectComicReadingHistoryPresenter(ComicCatalogPresenter instance, ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
        // A plain field write, so a later injection replaces the earlier value.
        instance.comicReadingHistoryPresenter = comicReadingHistoryPresenter;
    }
}
