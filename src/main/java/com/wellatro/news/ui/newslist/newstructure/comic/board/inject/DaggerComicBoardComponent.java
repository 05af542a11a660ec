/*
 * Dagger component for the comic board screen, built through its Builder from a required
 * ComicBoardModule and a default SchedulerModule. initialize wires two chains: remote data source,
 * repository, the refresh and load-more use cases on the io and ui schedulers, the refresh
 * presenter, then the board presenter with the ranking list id; and separately context, adapter,
 * and the refresh list view. Every binding is wrapped in DoubleCheck, so each object is built
 * lazily on its first get and then reused for the life of this component. inject then fills a
 * fragment's presenter, list view and adapter from those providers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Providers are set only in initialize and read by injectComicBoardFragment; each holds at most
 * one instance once first requested.
 */
public final class DaggerComicBoardComponent implements ComicBoardComponent {
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<ComicBoardRemoteDataSource> comicBoardRemoteDataSourceProvider;

  public Provider<ComicBoardRepository> comicBoardRepositoryProvider;

  public Provider<ComicBoardRefreshUseCase> comicBoardRefreshUseCaseProvider;

  public Provider<ComicBoardLoadMoreUseCase> comicBoardLoadMoreUseCaseProvider;

  public Provider<ComicBoardRefreshPresenter> comicBoardRefreshPresenterProvider;

  public Provider<String> provideRankListIdProvider;

  public Provider<ComicBoardPresenter> comicBoardPresenterProvider;

  public Provider<Context> provideContextProvider;

  public Provider<ComicBoardAdapter> comicBoardAdapterProvider;

  public Provider<ComicBoardRefreshListView> comicBoardRefreshListViewProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked the required
   * module.
   */
  private DaggerComicBoardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before a later factory receives it, because factories
   * such as ComicBoardRefreshUseCase_Factory keep the Provider reference they are given; moving a
   * line below its user would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.comicBoardRemoteDataSourceProvider =
        DoubleCheck.provider(ComicBoardRemoteDataSource_Factory.create());
    // Both use cases below receive this same cached provider, so they share one repository
    // instance.
    this.comicBoardRepositoryProvider = DoubleCheck.provider(
        ComicBoardRepository_Factory.create(comicBoardRemoteDataSourceProvider));
    this.provideIoSchedulerProvider = DoubleCheck.provider(
        SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(
        SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The io scheduler fills the work slot and the ui scheduler the posting slot of the use case
    // constructor.
    this.comicBoardRefreshUseCaseProvider = DoubleCheck.provider(
        ComicBoardRefreshUseCase_Factory.create(
            comicBoardRepositoryProvider,
            provideIoSchedulerProvider,
            provideUiSchedulerProvider));
    this.comicBoardLoadMoreUseCaseProvider = DoubleCheck.provider(
        ComicBoardLoadMoreUseCase_Factory.create(
            comicBoardRepositoryProvider,
            provideIoSchedulerProvider,
            provideUiSchedulerProvider));
    this.comicBoardRefreshPresenterProvider = DoubleCheck.provider(
        ComicBoardRefreshPresenter_Factory.create(
            comicBoardRefreshUseCaseProvider,
            comicBoardLoadMoreUseCaseProvider));
    // Reads comicBoardModule from the builder, which build has guaranteed non-null; the id is
    // fetched once and cached here.
    this.provideRankListIdProvider = DoubleCheck.provider(
        ComicBoardModule_ProvideRankListIdFactory.create(builder.comicBoardModule));
    this.comicBoardPresenterProvider = DoubleCheck.provider(
        ComicBoardPresenter_Factory.create(
            comicBoardRefreshPresenterProvider, provideRankListIdProvider));
    this.provideContextProvider =
        DoubleCheck.provider(ComicBoardModule_ProvideContextFactory.create(builder.comicBoardModule));
    // The adapter is cached, so the list view built next and the fragment's adapter field get the
    // same instance.
    this.comicBoardAdapterProvider =
        DoubleCheck.provider(ComicBoardAdapter_Factory.create(provideContextProvider));
    this.comicBoardRefreshListViewProvider = DoubleCheck.provider(
        ComicBoardRefreshListView_Factory.create(provideContextProvider, comicBoardAdapterProvider));
  }

  @Override
  public void inject(ComicBoardFragment comicBoardFragment) {
    injectComicBoardFragment(comicBoardFragment);
  }

  /**
   * The first presenter get triggers the whole chain down to the data source; later fragments
   * injected by this component receive the same presenter, list view and adapter.
   */
  public final ComicBoardFragment injectComicBoardFragment(ComicBoardFragment instance) {
    ComicBoardFragment_MembersInjector.injectPresenter(instance, comicBoardPresenterProvider.get());
    ComicBoardFragment_MembersInjector.injectListView(instance, comicBoardRefreshListViewProvider.get());
    ComicBoardFragment_MembersInjector.injectAdapter(instance, comicBoardAdapterProvider.get());
    return instance;
  }

  /**
   * Collects modules for the component; no setter exists for schedulerModule, so build always
   * supplies a fresh default.
   */
  public static final class Builder {
    public SchedulerModule schedulerModule;

    public ComicBoardModule comicBoardModule;

    private Builder() {
    }

    /**
     * A missing ComicBoardModule fails here with IllegalStateException rather than later inside a
     * provider.
     */
    public ComicBoardComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (comicBoardModule == null) {
        throw new IllegalStateException(ComicBoardModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerComicBoardComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull and returns the builder for chaining.
     */
    public Builder comicBoardModule(ComicBoardModule comicBoardModule) {
      this.comicBoardModule = Preconditions.checkNotNull(comicBoardModule);
      return this;
    }
  }
}
