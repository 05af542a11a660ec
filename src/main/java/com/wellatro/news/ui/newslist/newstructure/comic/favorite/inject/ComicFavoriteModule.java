/*
 * Dagger module that builds the comic-favorites use cases from an injected ComicFavoriteRepository
 * plus IO- and UI-qualified schedulers. It also exposes the Context given to its constructor.
 * Every provider is marked @RefreshScope, so a component of that scope caches one instance of each
 * binding. Each use-case provider passes the @IO scheduler as the first scheduler argument and the
 * @UI one as the second, which the use-case constructors take as thread and post-thread scheduler.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

@Module
public class ComicFavoriteModule {

    public Context context;

    /**
     * The module keeps this Context and hands the same object to every injection point in this
     * scope that asks for a Context.
     */
    public ComicFavoriteModule(Context context) {
        this.context = context;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    @Provides
    @RefreshScope
    public DeleteComicFavoritesUseCase provideDeleteComicFavoriteUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new DeleteComicFavoritesUseCase(repository, ioScheduler, uiScheduler);
    }


    @Provides
    @RefreshScope
    public ComicFavoriteRefreshUseCase provideComicFavoriteRefreshUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new ComicFavoriteRefreshUseCase(repository, ioScheduler, uiScheduler);
    }


    @Provides
    @RefreshScope
    public ComicFavoriteLoadMoreUseCase provideComicFavoriteLoadMoreUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new ComicFavoriteLoadMoreUseCase(repository, ioScheduler, uiScheduler);
    }


    /**
     * None of these providers returns null, and the matching factories' checkNotNull relies on
     * that.
     */
    @Provides
    @RefreshScope
    public ComicFavoriteGetListUseCase provideComicFavoriteGetListUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new ComicFavoriteGetListUseCase(repository, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public UpdateFavoriteReadingHistoryUseCase provideUpdateFavoriteReadingHistoryUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new UpdateFavoriteReadingHistoryUseCase(repository, ioScheduler, uiScheduler);
    }
}
