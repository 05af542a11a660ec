/*
 * Builds the object graph for the watch-history screens and injects it into the movie and
 * TV-program fragments. The Builder collects a required MiguHistoryModule and an optional
 * SchedulerModule, then the private constructor runs initialize, which wires the providers in
 * dependency order: data source, repository, schedulers, use cases, presenters, then context,
 * adapters and list views. Every provider is wrapped by DoubleCheck, so each object is created on
 * its first get() and that same instance is returned for the life of this component. Both
 * fragments therefore share one presenter, repository and set of use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramRefreshListView_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one memoizing provider per binding; the fields are assigned only in initialize, so they
 * stay null until the constructor has finished.
 */
public final class DaggerMiguHistoryComponent implements MiguHistoryComponent {
  public Provider<Context> provideContextProvider;

  public Provider<MiguHistoryRemoteDataSource> miguHistoryRemoteDataSourceProvider;

  public Provider<MiguHistoryRepository> miguHistoryRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<MiguHistoryRefreshUseCase> miguHistoryRefreshUseCaseProvider;

  public Provider<MiguHistoryLoadMoreUseCase> miguHistoryLoadMoreUseCaseProvider;

  public Provider<MiguHistoryGetListUseCase> miguHistoryGetListUseCaseProvider;

  public Provider<MiguHistoryRefreshPresenter> miguHistoryRefreshPresenterProvider;

  public Provider<String> provideTypeProvider;

  public Provider<MiguDeleteHistoryUseCase> provideMiguDeleteHistoryUseCaseProvider;

  public Provider<MiguHistoryPresenter> miguHistoryPresenterProvider;

  public Provider<MiguMovieAdapter> miguMovieAdapterProvider;

  public Provider<MiguMovieRefreshListView> miguMovieRefreshListViewProvider;

  public Provider<MiguTVProgramAdapter> miguTVProgramAdapterProvider;

  public Provider<MiguTVProgramRefreshListView> miguTVProgramRefreshListViewProvider;

  /**
   * Reachable only through Builder.build, which has already checked that miguHistoryModule is set,
   * so initialize can read builder.miguHistoryModule without a null check.
   */
  private DaggerMiguHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads providers assigned above it, so moving a statement ahead of its
   * dependencies would pass null into a factory's create method. No object is constructed here;
   * the factories only store their providers, and instances appear on the first get() call, as
   * made by the inject methods.
   */
  public final void initialize(final Builder builder) {
    this.miguHistoryRemoteDataSourceProvider =
        DoubleCheck.provider(MiguHistoryRemoteDataSource_Factory.create());
    // The repository receives the cached data-source provider, so every repository consumer ends
    // up on the same remote data source.
    this.miguHistoryRepositoryProvider =
        DoubleCheck.provider(
            MiguHistoryRepository_Factory.create(miguHistoryRemoteDataSourceProvider));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The refresh, load-more and get-list use cases take the same repository and scheduler
    // providers, so all three run against one repository instance.
    this.miguHistoryRefreshUseCaseProvider =
        DoubleCheck.provider(
            MiguHistoryRefreshUseCase_Factory.create(
                miguHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.miguHistoryLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            MiguHistoryLoadMoreUseCase_Factory.create(
                miguHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.miguHistoryGetListUseCaseProvider =
        DoubleCheck.provider(
            MiguHistoryGetListUseCase_Factory.create(
                miguHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.miguHistoryRefreshPresenterProvider =
        DoubleCheck.provider(
            MiguHistoryRefreshPresenter_Factory.create(
                miguHistoryRefreshUseCaseProvider,
                miguHistoryLoadMoreUseCaseProvider,
                miguHistoryGetListUseCaseProvider));
    // The type string and the delete use case come from the caller's MiguHistoryModule, which is
    // why these factories are handed builder.miguHistoryModule.
    this.provideTypeProvider =
        DoubleCheck.provider(MiguHistoryModule_ProvideTypeFactory.create(builder.miguHistoryModule));
    this.provideMiguDeleteHistoryUseCaseProvider =
        DoubleCheck.provider(
            MiguHistoryModule_ProvideMiguDeleteHistoryUseCaseFactory.create(
                builder.miguHistoryModule,
                miguHistoryRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));
    // Caching here is what gives the movie and TV-program fragments the same presenter when both
    // are injected from this component.
    this.miguHistoryPresenterProvider =
        DoubleCheck.provider(
            MiguHistoryPresenter_Factory.create(
                miguHistoryRefreshPresenterProvider,
                provideTypeProvider,
                provideMiguDeleteHistoryUseCaseProvider));
    this.provideContextProvider =
        DoubleCheck.provider(MiguHistoryModule_ProvideContextFactory.create(builder.miguHistoryModule));
    // Both adapters get the shared presenter; the list views below take the adapter from its
    // cached provider, so the adapter a fragment receives is the same object its list view was
    // built with.
    this.miguMovieAdapterProvider =
        DoubleCheck.provider(
            MiguMovieAdapter_Factory.create(provideContextProvider, (Provider) miguHistoryPresenterProvider));
    this.miguMovieRefreshListViewProvider =
        DoubleCheck.provider(
            MiguMovieRefreshListView_Factory.create(provideContextProvider, miguMovieAdapterProvider));
    this.miguTVProgramAdapterProvider =
        DoubleCheck.provider(
            MiguTVProgramAdapter_Factory.create(provideContextProvider, (Provider) miguHistoryPresenterProvider));
    this.miguTVProgramRefreshListViewProvider =
        DoubleCheck.provider(
            MiguTVProgramRefreshListView_Factory.create(
                provideContextProvider, miguTVProgramAdapterProvider));
  }

  /**
   * Delegates to injectMiguMovieFragment; the returned instance is ignored because the fragment is
   * filled in place.
   */
  @Override
  public void inject(MiguMovieFragment miguMovieFragment) {
    injectMiguMovieFragment(miguMovieFragment);
  }

  @Override
  public void inject(MiguTVProgramFragment miguTVProgramFragment) {
    injectMiguTVProgramFragment(miguTVProgramFragment);
  }

  /**
   * Sets the presenter, then the list view, then the adapter. Creating the list view already pulls
   * the adapter from its cached provider, so the later adapter get() returns that same adapter
   * rather than a new one.
   */
  public final MiguMovieFragment injectMiguMovieFragment(MiguMovieFragment instance) {
    MiguMovieFragment_MembersInjector.injectPresenter(
        instance, miguHistoryPresenterProvider.get());
    MiguMovieFragment_MembersInjector.injectListView(
        instance, miguMovieRefreshListViewProvider.get());
    MiguMovieFragment_MembersInjector.injectAdapter(
        instance, miguMovieAdapterProvider.get());
    return instance;
  }

  /**
   * Same steps as the movie injection with the TV-program list view and adapter; the presenter is
   * the one already given to the movie fragment if that injection ran first.
   */
  public final MiguTVProgramFragment injectMiguTVProgramFragment(MiguTVProgramFragment instance) {
    MiguTVProgramFragment_MembersInjector.injectPresenter(
        instance, miguHistoryPresenterProvider.get());
    MiguTVProgramFragment_MembersInjector.injectListView(
        instance, miguTVProgramRefreshListViewProvider.get());
    MiguTVProgramFragment_MembersInjector.injectAdapter(
        instance, miguTVProgramAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    public MiguHistoryModule miguHistoryModule;

    public SchedulerModule schedulerModule;

    private Builder() {
    }

    /**
     * Without a scheduler module a default SchedulerModule is created; a missing history module
     * fails fast, e.g. builder().build() without miguHistoryModule(...) throws
     * IllegalStateException naming the module class before any provider is wired.
     */
    public MiguHistoryComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (miguHistoryModule == null) {
        throw new IllegalStateException(
            MiguHistoryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMiguHistoryComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull and returns this so the call can
     * be chained into build().
     */
    public Builder miguHistoryModule(MiguHistoryModule miguHistoryModule) {
      this.miguHistoryModule = Preconditions.checkNotNull(miguHistoryModule);
      return this;
    }
  }
}
