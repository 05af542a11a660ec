package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCatalogComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule_ProvidesComicAlbumDataFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Root component. Nested component instances read their shared repository and scheduler providers
 * from the enclosing instance's fields, so those fields must be assigned before a nested component
 * is built.
 */
public final class DaggerUserComponent implements UserComponent {
  public Provider<ComicFavoriteRepository> comicFavoriteRepositoryProvider;

  /**
   * Holds the providers shared by every catalog component created inside it.
   * ComicCatalogComponentImpl reads these fields directly, so they must be set before one is
   * constructed.
   */
  public final class ComicDetailPageComponentImpl implements ComicDetailPageComponent {
    public Provider<ComicDetailRepository> comicDetailRepositoryProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<Scheduler> providesUISchedulerProvider;

    public Provider<RefreshData> provideComicDetailPageRefreshDataProvider;

    public Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    public Provider<Context> provideContextProvider;

    public final class ComicCatalogComponentImpl implements ComicCatalogComponent {
      public ComicDetailDataModule comicDetailDataModule;

      public Provider<ComicCatalogRefreshUseCase> comicCatalogRefreshUseCaseProvider;

      public Provider<ComicCatalogLoadMoreUseCase> comicCatalogLoadMoreUseCaseProvider;

      public Provider<ComicCatalogGetListUseCase> comicCatalogGetListUseCaseProvider;

      public Provider<ComicCatalogRefreshPresenter> comicCatalogRefreshPresenterProvider;

      public Provider<ComicAlbum> providesComicAlbumDataProvider;

      public Provider<ComicCatalogPresenter> comicCatalogPresenterProvider;

      public ComicChapterActionHelper_Factory comicChapterActionHelperProvider;

      public Provider<ComicCatalogAdapter> comicCatalogAdapterProvider;

      public Provider<ComicCatalogRefreshListView> comicCatalogRefreshListViewProvider;

      /**
       * Private, so instances are created only from within DaggerUserComponent. All wiring happens
       * here, before any inject call.
       */
      private ComicCatalogComponentImpl(ComicDetailDataModule detailDataModule) {
        initialize(detailDataModule);
      }

      /**
       * Order matters: each create call captures the provider reference it is given at that
       * moment. A provider used before its field is assigned would be captured as null. The outer
       * page fields are also read here, so reassigning them later does not affect this component.
       */
      public final void initialize(final ComicDetailDataModule detailDataModule) {
        // DoubleCheck memoizes, so the refresh presenter and any other consumer share one use case
        // instance per catalog component.
        this.comicCatalogRefreshUseCaseProvider =
            DoubleCheck.provider(
                ComicCatalogRefreshUseCase_Factory.create(
                    comicDetailRepositoryProvider,
                    providesIOSchedulerProvider,
                    providesUISchedulerProvider));

        this.comicCatalogLoadMoreUseCaseProvider =
            DoubleCheck.provider(
                ComicCatalogLoadMoreUseCase_Factory.create(
                    comicDetailRepositoryProvider,
                    providesIOSchedulerProvider,
                    providesUISchedulerProvider));

        this.comicCatalogGetListUseCaseProvider =
            DoubleCheck.provider(
                ComicCatalogGetListUseCase_Factory.create(
                    comicDetailRepositoryProvider,
                    providesIOSchedulerProvider,
                    providesUISchedulerProvider));

        this.comicCatalogRefreshPresenterProvider =
            DoubleCheck.provider(
                ComicCatalogRefreshPresenter_Factory.create(
                    comicCatalogRefreshUseCaseProvider,
                    comicCatalogLoadMoreUseCaseProvider,
                    comicCatalogGetListUseCaseProvider));

        // The module is null-checked and stored in the same expression. A null module throws
        // NullPointerException here, after the three use case and refresh presenter providers are
        // already assigned.
        this.providesComicAlbumDataProvider =
            DoubleCheck.provider(
                ComicDetailDataModule_ProvidesComicAlbumDataFactory.create(
                    this.comicDetailDataModule = Preconditions.checkNotNull(detailDataModule)));

        // Must come after the refresh presenter and album providers above, because their current
        // references are captured here.
        this.comicCatalogPresenterProvider =
            DoubleCheck.provider(
                ComicCatalogPresenter_Factory.create(
                    comicCatalogRefreshPresenterProvider,
                    providesComicAlbumDataProvider,
                    provideComicDetailPageRefreshDataProvider,
                    comicReadingHistoryPresenterProvider));

        // Not wrapped in DoubleCheck, so no instance is memoized at this level.
        this.comicChapterActionHelperProvider =
            ComicChapterActionHelper_Factory.create(
                provideContextProvider, providesComicAlbumDataProvider);

        // The adapter is memoized, so the list view built from this provider and the adapter
        // injected into the fragment are the same object within one component.
        this.comicCatalogAdapterProvider =
            DoubleCheck.provider(
                ComicCatalogAdapter_Factory.create(
                    provideContextProvider,
                    comicChapterActionHelperProvider,
                    comicReadingHistoryPresenterProvider));

        this.comicCatalogRefreshListViewProvider =
            DoubleCheck.provider(
                ComicCatalogRefreshListView_Factory.create(
                    provideContextProvider, comicCatalogAdapterProvider));
      }

      @Override
      public void inject(ComicCatalogFragment fragment) {
        injectComicCatalogFragment(fragment);
      }

      /**
       * Fields are set in this order: presenter, list view, adapter. Returns the same instance so
       * callers can chain.
       */
      public final ComicCatalogFragment injectComicCatalogFragment(ComicCatalogFragment instance) {
        ComicCatalogFragment_MembersInjector.injectPresenter(
            instance, comicCatalogPresenterProvider.get());
        ComicCatalogFragment_MembersInjector.injectListView(
            instance, comicCatalogRefreshListViewProvider.get());
        ComicCatalogFragment_MembersInjector.injectAdapter(
            instance, comicCatalogAdapterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Takes the favorite repository provider from the enclosing DaggerUserComponent, so that field
   * must be set before this component is constructed.
   */
  public final class ComicFavoriteComponentImpl implements ComicFavoriteComponent {
    public ComicFavoriteModule comicFavoriteModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ComicFavoriteRefreshUseCase> provideComicFavoriteRefreshUseCaseProvider;

    public Provider<ComicFavoriteLoadMoreUseCase> provideComicFavoriteLoadMoreUseCaseProvider;

    public Provider<ComicFavoriteGetListUseCase> provideComicFavoriteGetListUseCaseProvider;

    public Provider<ComicFavoriteRefreshPresenter> comicFavoriteRefreshPresenterProvider;

    public Provider<DeleteComicFavoritesUseCase> provideDeleteComicFavoriteUseCaseProvider;

    public Provider<UpdateFavoriteReadingHistoryUseCase>
        provideUpdateFavoriteReadingHistoryUseCaseProvider;

    public Provider<ComicFavoritePresenter> comicFavoritePresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<ComicFavoriteAdapter> comicFavoriteAdapterProvider;

    public Provider<ComicFavoriteRefreshListView> comicFavoriteRefreshListViewProvider;

    /**
     * Private, so instances are created only from within DaggerUserComponent.
     */
    private ComicFavoriteComponentImpl(ComicFavoriteModule module) {
      initialize(module);
    }

    /**
     * Each create call captures the current field values, so every provider must be assigned above
     * its first use.
     */
    public final void initialize(final ComicFavoriteModule module) {
      // A null module throws NullPointerException before any provider is assigned.
      this.comicFavoriteModule = Preconditions.checkNotNull(module);
      // A fresh SchedulerModule is created and stored here. The UI scheduler provider below reuses
      // this field, so this line must run first or that call receives null.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(
              SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule = new SchedulerModule()));
      // Uses the same SchedulerModule instance as the IO scheduler provider.
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(
              SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
      this.provideComicFavoriteRefreshUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideComicFavoriteLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The get-list use case is memoized and shared: both the refresh presenter and
      // ComicFavoritePresenter receive this one provider.
      this.provideComicFavoriteGetListUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.comicFavoriteRefreshPresenterProvider =
          DoubleCheck.provider(
              ComicFavoriteRefreshPresenter_Factory.create(
                  provideComicFavoriteRefreshUseCaseProvider,
                  provideComicFavoriteLoadMoreUseCaseProvider,
                  provideComicFavoriteGetListUseCaseProvider));
      this.provideDeleteComicFavoriteUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideUpdateFavoriteReadingHistoryUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Needs the refresh presenter and the delete, get-list and update-history use case
      // providers, so it must come after all of them.
      this.comicFavoritePresenterProvider =
          DoubleCheck.provider(
              ComicFavoritePresenter_Factory.create(
                  comicFavoriteRefreshPresenterProvider,
                  provideDeleteComicFavoriteUseCaseProvider,
                  provideComicFavoriteGetListUseCaseProvider,
                  provideUpdateFavoriteReadingHistoryUseCaseProvider));
      // Must precede the list view provider, which captures this reference. The adapter provider
      // does not use it.
      this.provideContextProvider =
          DoubleCheck.provider(ComicFavoriteModule_ProvideContextFactory.create(comicFavoriteModule));
      // Memoized, so the list view and the fragment receive the same adapter instance.
      this.comicFavoriteAdapterProvider =
          DoubleCheck.provider(ComicFavoriteAdapter_Factory.create(comicFavoritePresenterProvider));
      this.comicFavoriteRefreshListViewProvider =
          DoubleCheck.provider(
              ComicFavoriteRefreshListView_Factory.create(
                  provideContextProvider, comicFavoriteAdapterProvider));
    }

    @Override
    public void inject(ComicFavoriteFragment fragment) {
      injectComicFavoriteFragment(fragment);
    }

    public final ComicFavoriteFragment injectComicFavoriteFragment(ComicFavoriteFragment instance) {
      // Fields are set in this order: presenter, list view, adapter. Repeat injections through one
      // component share these memoized instances.
      ComicFavoriteFragment_MembersInjector.injectPresenter(
          instance, comicFavoritePresenterProvider.get());
      ComicFavoriteFragment_MembersInjector.injectListView(
          instance, comicFavoriteRefreshListViewProvider.get());
      ComicFavoriteFragment_MembersInjector.injectAdapter(
          instance, comicFavoriteAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Keeps its own SchedulerModule and scheduler providers, so its scheduler instances are separate
   * from those in ComicFavoriteComponentImpl.
   */
  public final class ComicReadingHistoryComponentImpl implements ComicReadingHistoryComponent {
    public ComicReadingHistoryModule comicReadingHistoryModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ComicReadingRefreshUseCase> comicReadingRefreshUseCaseProvider;

    public Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider;

    public Provider<ComicReadingHistoryPagePresenter> comicReadingHistoryPagePresenterProvider;

    public Provider<ComicReadingHistoryRefreshPresenter> comicReadingHistoryRefreshPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<DeleteAlbumHistoryUseCase> provideDeleteAlbumHsitoryUseCaseProvider;

    public Provider<ComicReadingHistoryAdapter> comicReadingHistoryAdapterProvider;

    public Provider<ComicReadingHistoryRefreshView> comicReadingHistoryRefreshViewProvider;

    /**
     * Private, so instances are created only from within DaggerUserComponent.
     */
    private ComicReadingHistoryComponentImpl(ComicReadingHistoryModule comicReadingHistoryModule) {
      initialize(comicReadingHistoryModule);
    }
  }
}
