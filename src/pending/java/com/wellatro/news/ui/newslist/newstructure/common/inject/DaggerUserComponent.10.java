package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.comment.datasource.MyAndHotCommentListDataSource;
import com.wellatro.news.ui.comment.datasource.MyAndHotCommentListDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvideIoSchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvideUiSchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.AllCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.AllCommentLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCatalogComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentModule_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule_ProvidesComicAlbumDataFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideDislikeComicUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideLikeComicUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesIOSchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesUISchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component wiring, including the comic web reader, comic detail page,
 * comment and catalog subcomponents.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Read by the nested components when their initialize runs, not at each later lookup. A value
   * assigned afterwards is never seen by the factories already built from it.
   */
  public Provider<ComicFavoriteRepository> comicFavoriteRepositoryProvider;

  public Provider<ComicReadingHistoryRepository> comicReadingHistoryRepositoryProvider;

  /**
   * Component for the comic web reader screen. Its reading-history presenter and use cases are
   * separate instances from the ones held by the detail page component.
   */
  public final class ComicWebReaderComponentImpl implements ComicWebReaderComponent {
    public ComicWebReaderModule comicWebReaderModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<GetAlbumHistoryUseCase> providesGetAlbumHistoryUseCaseProvider;

    public Provider<UpdateAlbumHistoryUseCase> providesUpdateAlbumHistoryUseCaseProvider;

    public Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    /**
     * Builds its own module rather than taking one, so it needs no arguments. Nothing is created
     * here: DoubleCheck builds each instance on the first get(). The field order is binding,
     * because each factory keeps the Provider reference it is handed. A provider used before its
     * assignment would be captured as null.
     */
    public final void initialize() {
      this.comicWebReaderModule = new ComicWebReaderModule();
      // DoubleCheck memoizes the result, so every get() on this component returns the same
      // Scheduler.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvideIoSchedulerFactory.create(comicWebReaderModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvideUiSchedulerFactory.create(comicWebReaderModule));
      // The repository provider comes from the enclosing component, so both use cases read the
      // same repository.
      this.providesGetAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory.create(comicWebReaderModule, comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.providesUpdateAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory.create(comicWebReaderModule, comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Declared after both use-case providers because it captures them.
      this.comicReadingHistoryPresenterProvider =
          DoubleCheck.provider(ComicReadingHistoryPresenter_Factory.create(providesGetAlbumHistoryUseCaseProvider, providesUpdateAlbumHistoryUseCaseProvider));
    }

    @Override
    public void inject(ComicWebReaderActivity activity) {
      injectComicWebReaderActivity(activity);
    }

    /**
     * Returns the same instance it received. Repeated injection into any activity hands over the
     * one memoized presenter.
     */
    public final ComicWebReaderActivity injectComicWebReaderActivity(ComicWebReaderActivity instance) {
      ComicWebReaderActivity_MembersInjector.injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Component for the comic album detail page. Everything here is created at most once per
   * instance of this component. The comment and catalog components it creates share its
   * schedulers, context and reading-history presenter.
   */
  public final class ComicDetailPageComponentImpl implements ComicDetailPageComponent {
    public ComicDetailPageModule comicDetailPageModule;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideComicDetailPageRefreshDataProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<Scheduler> providesUISchedulerProvider;

    public Provider<GetAlbumHistoryUseCase> providesGetAlbumHistoryUseCaseProvider;

    public Provider<UpdateAlbumHistoryUseCase> providesUpdateAlbumHistoryUseCaseProvider;

    public Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    public Provider<ComicDetailRemoteDataSource> comicDetailRemoteDataSourceProvider;

    public Provider<ComicDetailRepository> comicDetailRepositoryProvider;

    public Provider<GetComicDetailUseCase> providesGetComicDetailUseCaseProvider;

    public Provider<LikeComicUseCase> provideLikeComicUseCaseProvider;

    public Provider<DislikeComicUseCase> provideDislikeComicUseCaseProvider;

    public Provider<ComicDetailPagePresenter> comicDetailPagePresenterProvider;

    /**
     * Private, so it is only created from inside the enclosing class.
     */
    private ComicDetailPageComponentImpl(ComicDetailPageModule comicDetailPageModuleParam) {

      initialize(comicDetailPageModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ComicDetailPageModule comicDetailPageModuleParam) {
      // A null module throws NullPointerException here, before any provider is assigned.
      this.comicDetailPageModule = Preconditions.checkNotNull(comicDetailPageModuleParam);
      this.provideContextProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideContextFactory.create(comicDetailPageModule));
      this.provideComicDetailPageRefreshDataProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory.create(comicDetailPageModule));
      this.providesIOSchedulerProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesIOSchedulerFactory.create(comicDetailPageModule));
      this.providesUISchedulerProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesUISchedulerFactory.create(comicDetailPageModule));
      // IO and UI scheduler providers must already be assigned, since this factory and the later
      // ones capture them.
      this.providesGetAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory.create(comicDetailPageModule, comicReadingHistoryRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.providesUpdateAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory.create(comicDetailPageModule, comicReadingHistoryRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.comicReadingHistoryPresenterProvider =
          DoubleCheck.provider(ComicReadingHistoryPresenter_Factory.create(providesGetAlbumHistoryUseCaseProvider, providesUpdateAlbumHistoryUseCaseProvider));
      // Has no dependencies, so only the repository line after it relies on its position.
      this.comicDetailRemoteDataSourceProvider =
          DoubleCheck.provider(ComicDetailRemoteDataSource_Factory.create());
      this.comicDetailRepositoryProvider =
          DoubleCheck.provider(ComicDetailRepository_Factory.create(comicDetailRemoteDataSourceProvider));
      this.providesGetComicDetailUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory.create(comicDetailPageModule, comicDetailRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.provideLikeComicUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideLikeComicUseCaseFactory.create(comicDetailPageModule, comicFavoriteRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.provideDislikeComicUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideDislikeComicUseCaseFactory.create(comicDetailPageModule, comicFavoriteRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      // Must come last: it captures six providers assigned above. Context and refresh data come
      // from the module passed to the constructor.
      this.comicDetailPagePresenterProvider =
          DoubleCheck.provider(ComicDetailPagePresenter_Factory.create(provideContextProvider, provideComicDetailPageRefreshDataProvider, comicReadingHistoryPresenterProvider, providesGetComicDetailUseCaseProvider, provideLikeComicUseCaseProvider, provideDislikeComicUseCaseProvider));
    }

    @Override
    public void inject(ComicAlbumDetailActivity activity) {
      injectComicAlbumDetailActivity(activity);
    }

    /**
     * Each call returns a new component. The shared parts from this component are not rebuilt.
     */
    @Override
    public ComicCatalogComponent plusComicCategoryComponent(ComicDetailDataModule comicDetailDataModule) {
      return new ComicCatalogComponentImpl(comicDetailDataModule);
    }

    /**
     * Each call builds a new comment component with its own repository, presenters and adapter.
     * Schedulers, context and the reading-history presenter still come from this detail page
     * component.
     */
    @Override
    public ComicCommentComponent plusComicCommentFragment(ComicDetailDataModule comicDetailDataModule) {
      return new ComicCommentComponentImpl(comicDetailDataModule);
    }

    /**
     * Only the page presenter is injected. Because it is memoized, every injection through this
     * component receives the same presenter.
     */
    public final ComicAlbumDetailActivity injectComicAlbumDetailActivity(
        ComicAlbumDetailActivity instance) {
      ComicAlbumDetailActivity_MembersInjector.injectPagePresenter(instance, comicDetailPagePresenterProvider.get());
      return instance;
    }

    public final class ComicCatalogComponentImpl implements ComicCatalogComponent {
      private ComicCatalogComponentImpl(ComicDetailDataModule comicDetailDataModuleParam) {

      }

      public Provider<ComicCatalogGetListUseCase> comicCatalogGetListUseCaseProvider;

      public Provider<ComicCatalogLoadMoreUseCase> comicCatalogLoadMoreUseCaseProvider;

      public Provider<ComicCatalogAdapter> comicCatalogAdapterProvider;

      public Provider<ComicCatalogPresenter> comicCatalogPresenterProvider;
    }

    /**
     * Comment list component for one ComicDetailDataModule. It reads the enclosing component's
     * providesIOSchedulerProvider, providesUISchedulerProvider, provideContextProvider and
     * comicReadingHistoryPresenterProvider. Those must therefore be set before this component is
     * constructed.
     */
    public final class ComicCommentComponentImpl implements ComicCommentComponent {
      public ComicDetailDataModule comicDetailDataModule;

      public ComicCommentModule comicCommentModule;

      public Provider<ComicCommentRepository> comicCommentRepositoryProvider;

      public Provider<CommentRefreshUseCase> commentRefreshUseCaseProvider;

      public Provider<AllCommentLoadMoreUseCase> allCommentLoadMoreUseCaseProvider;

      public Provider<CommentGetListUseCase> commentGetListUseCaseProvider;

      public Provider<MyAndHotCommentListDataSource> myAndHotCommentListDataSourceProvider;

      public Provider<ComicCommentRefreshPresenter> comicCommentRefreshPresenterProvider;

      public Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider;

      public Provider<ComicAlbum> providesComicAlbumDataProvider;

      public Provider<ComicCommentPresenter> comicCommentPresenterProvider;

      public Provider<ComicCommentItemDecoration> provideItemDecorationProvider;

      public Provider<ComicCommentAdapter> comicCommentAdapterProvider;

      public Provider<ComicCommentRefreshListView> comicCommentRefreshListViewProvider;

      private ComicCommentComponentImpl(ComicDetailDataModule comicDetailDataModuleParam) {
        initialize(comicDetailDataModuleParam);
      }

      /**
       * The first six providers do not touch the module. So a null module passes those lines and
       * only throws at the checkNotNull below.
       */
      @SuppressWarnings("unchecked")
      public final void initialize(final ComicDetailDataModule comicDetailDataModuleParam) {
        // One data source per comment component, shared through the single repository built on the
        // next line.
        this.myAndHotCommentListDataSourceProvider =
            DoubleCheck.provider(MyAndHotCommentListDataSource_Factory.create());
        this.comicCommentRepositoryProvider =
            DoubleCheck.provider(ComicCommentRepository_Factory.create(myAndHotCommentListDataSourceProvider));
        // The three use cases below share one repository instance. State the repository keeps is
        // seen by refresh, load-more and get-list alike.
        this.commentRefreshUseCaseProvider =
            DoubleCheck.provider(CommentRefreshUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        this.allCommentLoadMoreUseCaseProvider =
            DoubleCheck.provider(AllCommentLoadMoreUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        this.commentGetListUseCaseProvider =
            DoubleCheck.provider(CommentGetListUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        this.comicCommentRefreshPresenterProvider =
            DoubleCheck.provider(ComicCommentRefreshPresenter_Factory.create(commentRefreshUseCaseProvider, allCommentLoadMoreUseCaseProvider, commentGetListUseCaseProvider));
        // Must run before the album data provider is built, since that factory captures this
        // field.
        this.comicDetailDataModule = Preconditions.checkNotNull(comicDetailDataModuleParam);
        this.providesComicAlbumDataProvider =
            DoubleCheck.provider(ComicDetailDataModule_ProvidesComicAlbumDataFactory.create(comicDetailDataModule));
        this.myCommentLoadMoreUseCaseProvider =
            DoubleCheck.provider(MyCommentLoadMoreUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        // Takes the detail page's reading-history presenter, so reading progress updates made from
        // the comment fragment reach the same object the album page uses.
        this.comicCommentPresenterProvider =
            DoubleCheck.provider(ComicCommentPresenter_Factory.create(comicCommentRefreshPresenterProvider, providesComicAlbumDataProvider, myCommentLoadMoreUseCaseProvider, comicReadingHistoryPresenterProvider));
        // Created here with no arguments, unlike the data module, which the caller supplies.
        this.comicCommentModule = new ComicCommentModule();
        this.provideItemDecorationProvider =
            DoubleCheck.provider(ComicCommentModule_ProvideItemDecorationFactory.create(comicCommentModule));
        // Memoized, so the adapter given to the list view and the one injected into the fragment
        // are the same object.
        this.comicCommentAdapterProvider =
            DoubleCheck.provider(ComicCommentAdapter_Factory.create(provideContextProvider, comicCommentPresenterProvider));
        // Declared after the item decoration and adapter providers, which it captures.
        this.comicCommentRefreshListViewProvider =
            DoubleCheck.provider(ComicCommentRefreshListView_Factory.create(provideContextProvider, provideItemDecorationProvider, comicCommentAdapterProvider));
      }

      @Override
      public void inject(ComicCommentFragment fragment) {
        injectComicCommentFragment(fragment);
      }

      /**
       * The presenter is fetched first. Its get() also builds the refresh presenter and use cases
       * it depends on. The list view is then built with the memoized adapter. The final
       * injectAdapter hands the fragment that same adapter, so the fragment and its list view
       * never hold different adapters.
       */
      public final ComicCommentFragment injectComicCommentFragment(ComicCommentFragment instance) {
        ComicCommentFragment_MembersInjector.injectPresenter(instance, comicCommentPresenterProvider.get());
        // The list view's get() already built the adapter, so the next line only returns the
        // stored instance.
        ComicCommentFragment_MembersInjector.injectListView(instance, comicCommentRefreshListViewProvider.get());
        ComicCommentFragment_MembersInjector.injectAdapter(instance, comicCommentAdapterProvider.get());
        return instance;
      }
    }
  }
}
