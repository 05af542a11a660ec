/*
 * Builds a ComicDetailPagePresenter through Dagger in two phases. First the constructor receives
 * the context, RefreshData and reading-history presenter. Then the three use cases are written
 * into the presenter's public fields through ComicDetailPagePresenter_MembersInjector. Every get
 * call reads each of the six providers once and constructs a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicDetailPagePresenter_Factory implements Factory<ComicDetailPagePresenter> {
    /**
     * These three providers feed field injection after construction, not the constructor.
     */
    public final Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider;
    public final Provider<LikeComicUseCase> likeComicUseCaseProvider;
    public final Provider<DislikeComicUseCase> dislikeComicUseCaseProvider;

    /**
     * These three providers supply the constructor arguments.
     */
    public final Provider<Context> contextProvider;
    public final Provider<RefreshData> refreshDataProvider;
    public final Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    /**
     * The constructor, create and provideInstance all take the providers in the same order:
     * constructor inputs first, then the use cases.
     */
    public ComicDetailPagePresenter_Factory(Provider<Context> contextProvider,
                                            Provider<RefreshData> refreshDataProvider,
                                            Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider,
                                            Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider,
                                            Provider<LikeComicUseCase> likeComicUseCaseProvider,
                                            Provider<DislikeComicUseCase> dislikeComicUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.refreshDataProvider = refreshDataProvider;
        this.comicReadingHistoryPresenterProvider = comicReadingHistoryPresenterProvider;

        this.getComicDetailUseCaseProvider = getComicDetailUseCaseProvider;
        this.likeComicUseCaseProvider = likeComicUseCaseProvider;
        this.dislikeComicUseCaseProvider = dislikeComicUseCaseProvider;
    }

    @Override
    public ComicDetailPagePresenter get() {
        return provideInstance(contextProvider, refreshDataProvider, comicReadingHistoryPresenterProvider, getComicDetailUseCaseProvider, likeComicUseCaseProvider, dislikeComicUseCaseProvider);
    }

    public static ComicDetailPagePresenter provideInstance(Provider<Context> contextProvider,
                                                           Provider<RefreshData> refreshDataProvider,
                                                           Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider,
                                                           Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider,
                                                           Provider<LikeComicUseCase> likeComicUseCaseProvider,
                                                           Provider<DislikeComicUseCase> dislikeComicUseCaseProvider) {
        // The use-case fields are still null at this point; the presenter constructor does not
        // touch them.
        ComicDetailPagePresenter instance = new ComicDetailPagePresenter(contextProvider.get(),
                refreshDataProvider.get(),
                comicReadingHistoryPresenterProvider.get());
        // The static injector methods are reused here, so this path and
        // MembersInjector.injectMembers assign the fields the same way.
        ComicDetailPagePresenter_MembersInjector.injectGetComicDetailUseCase(instance, getComicDetailUseCaseProvider.get());
        ComicDetailPagePresenter_MembersInjector.injectLikeComicUseCase(instance, likeComicUseCaseProvider.get());
        ComicDetailPagePresenter_MembersInjector.injectDislikeComicUseCase(instance, dislikeComicUseCaseProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the six providers without calling any of them.
     */
    public static ComicDetailPagePresenter_Factory create(Provider<Context> contextProvider,
                                                          Provider<RefreshData> refreshDataProvider,
                                                          Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider,
                                                          Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider,
                                                          Provider<LikeComicUseCase> likeComicUseCaseProvider,
                                                          Provider<DislikeComicUseCase> dislikeComicUseCaseProvider) {
        return new ComicDetailPagePresenter_Factory(contextProvider, refreshDataProvider,
                comicReadingHistoryPresenterProvider, getComicDetailUseCaseProvider, likeComicUseCaseProvider,
                dislikeComicUseCaseProvider);
    }

}
