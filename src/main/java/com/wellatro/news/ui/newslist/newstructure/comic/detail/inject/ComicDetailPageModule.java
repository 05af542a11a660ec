package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.UI;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity-scoped bindings for the comic detail page. The RefreshData and Context come from the
 * constructor. It builds five use cases that share the IO and UI schedulers also bound here.
 */
@Module
public class ComicDetailPageModule {
    public RefreshData refreshData;
    public Context context;

    /**
     * Neither argument is checked here; a null refreshData fails only when its generated factory
     * provides it.
     */
    public ComicDetailPageModule(RefreshData comicDetailData, Context context) {
        this.refreshData = comicDetailData;
        this.context = context;
    }

    /**
     * Provides {@link RefreshData}
     */
    @ActivityScope
    @Provides
    public RefreshData provideComicDetailPageRefreshData() {
        return refreshData;
    }

    @ActivityScope
    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * Provides {@link GetAlbumHistoryUseCase}
     *
     * @param repository Used by created usecase.
     * @return Created {@link GetAlbumHistoryUseCase}.
     */
    @ActivityScope
    @Provides
    public GetAlbumHistoryUseCase providesGetAlbumHistoryUseCase(ComicReadingHistoryRepository repository,
                                                          @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // Scheduler arguments go IO first, then UI, matching the use case constructor; the same
        // order holds for every use case below.
        return new GetAlbumHistoryUseCase(repository, ioScheduler, uiScheduler);
    }

    /**
     * Provides {@link UpdateAlbumHistoryUseCase}
     *
     * @param repository Used by created usecase.
     * @return Created {@link UpdateAlbumHistoryUseCase}.
     */
    @ActivityScope
    @Provides
    public UpdateAlbumHistoryUseCase providesUpdateAlbumHistoryUseCase(ComicReadingHistoryRepository repository,
                                                                @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new UpdateAlbumHistoryUseCase(repository, ioScheduler, uiScheduler);
    }

    /**
     * Provides {@link GetComicDetailUseCase}
     *
     * @param repository Used by created usecase.
     * @return Created {@link GetComicDetailUseCase}.
     */
    @ActivityScope
    @Provides
    public GetComicDetailUseCase providesGetComicDetailUseCase(ComicDetailRepository repository,
                                                        @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new GetComicDetailUseCase(repository, ioScheduler, uiScheduler);
    }

    /**
     * Provides {@link LikeComicUseCase}
     *
     * @param repository Used by created usecase.
     * @return Created {@link LikeComicUseCase}.
     */
    @ActivityScope
    @Provides
    public LikeComicUseCase provideLikeComicUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler,
                                             @UI Scheduler uiScheduler) {
        return new LikeComicUseCase(repository, ioScheduler, uiScheduler);
    }

    /**
     * Provides {@link DislikeComicUseCase}
     *
     * @param repository Used by created usecase.
     * @return Created {@link DislikeComicUseCase}.
     */
    @ActivityScope
    @Provides
    public DislikeComicUseCase provideDislikeComicUseCase(ComicFavoriteRepository repository, @IO Scheduler ioScheduler,
                                                   @UI Scheduler uiScheduler) {
        return new DislikeComicUseCase(repository, ioScheduler, uiScheduler);
    }

    /**
     * Provides IO Scheduler for Dagger2 injection for Use Case param
     */
    @ActivityScope
    @IO
    @Provides
    public Scheduler providesIOScheduler() {
        // The RxJava IO scheduler, meant for blocking work; the @IO qualifier is the only thing
        // separating this Scheduler binding from the UI one.
        return Schedulers.io();
    }

    /**
     * Provides UI Scheduler for Dagger2 injection for Use Case param
     */
    @ActivityScope
    @UI
    @Provides
    public Scheduler providesUIScheduler() {
        // The Android main-thread scheduler; without the @UI qualifier Dagger could not tell it
        // from the @IO binding.
        return AndroidSchedulers.mainThread();
    }
}
