/*
 * Builds and holds the object graph for the favorites screens, then injects it into the movie and
 * TV-program fragments. Builder.build() fills in a default SchedulerModule and insists on a
 * MiguFavoriteModule; the constructor then runs initialize(). initialize() wires every binding as
 * a memoizing provider in dependency order: data source, repository, schedulers, the three list
 * use cases, refresh presenter, delete use case and type, favorite presenter, then context,
 * adapters and list views. Nothing is created until a provider's get() is first called during
 * injection. From then on each binding is one shared instance for the life of this component, so
 * both fragments see the same presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoriteRefreshPresenter_Factory;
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
 * Instances come only through builder() and build(), and every Provider field below is assigned
 * exactly once, in initialize(), before any inject method can run.
 */
@SuppressWarnings({"javadoc", "unchecked", "rawtypes"})
public final class DaggerMiguFavoriteComponent implements MiguFavoriteComponent {
  // The two Scheduler providers share a type and differ only in which SchedulerModule factory
  // fills them. Every use-case factory receives IO first and UI second, so argument order is what
  // tells them apart.
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<MiguFavoriteRemoteDataSource> miguFavoriteRemoteDataSourceProvider;

  public Provider<MiguFavoriteRepository> miguFavoriteRepositoryProvider;

  public Provider<MiguFavoriteRefreshUseCase> miguFavoriteRefreshUseCaseProvider;

  public Provider<MiguFavoriteLoadMoreUseCase> miguFavoriteLoadMoreUseCaseProvider;

  public Provider<MiguFavoriteGetListUseCase> miguFavoriteGetListUseCaseProvider;

  public Provider<MiguFavoriteRefreshPresenter> miguFavoriteRefreshPresenterProvider;

  public Provider<MiguDeleteFavoriteUseCase> provideMiguDeleteFavoriteUseCaseProvider;

  // Supplies the type string held by MiguFavoriteModule; the favorite presenter is its only
  // consumer in this component.
  public Provider<String> provideTypeProvider;

  public Provider<MiguFavoritePresenter> miguFavoritePresenterProvider;

  // Context from MiguFavoriteModule, shared by both adapters and both list views.
  public Provider<Context> provideContextProvider;

  public Provider<MiguMovieAdapter> miguMovieAdapterProvider;

  public Provider<MiguMovieRefreshListView> miguMovieRefreshListViewProvider;

  public Provider<MiguTVProgramAdapter> miguTVProgramAdapterProvider;

  public Provider<MiguTVProgramRefreshListView> miguTVProgramRefreshListViewProvider;

  // Private so a component exists only after Builder.build() has checked the module fields that
  // initialize() reads.
  private DaggerMiguFavoriteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned after every provider it is passed to, because the factories keep the
  // Provider objects themselves rather than their values. Moving a line above its dependency would
  // hand a null provider to that factory. DoubleCheck.provider wraps each factory so that the
  // first get() creates the instance under a lock and later calls return that same object.
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.miguFavoriteRemoteDataSourceProvider =
        DoubleCheck.provider(MiguFavoriteRemoteDataSource_Factory.create());

    this.miguFavoriteRepositoryProvider =
        DoubleCheck.provider(
            MiguFavoriteRepository_Factory.create(miguFavoriteRemoteDataSourceProvider));

    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));

    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));

    // The refresh, load-more and get-list use cases all share the one repository and the same two
    // scheduler instances.
    this.miguFavoriteRefreshUseCaseProvider =
        DoubleCheck.provider(
            MiguFavoriteRefreshUseCase_Factory.create(
                miguFavoriteRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));

    this.miguFavoriteLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            MiguFavoriteLoadMoreUseCase_Factory.create(
                miguFavoriteRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));

    this.miguFavoriteGetListUseCaseProvider =
        DoubleCheck.provider(
            MiguFavoriteGetListUseCase_Factory.create(
                miguFavoriteRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));

    this.miguFavoriteRefreshPresenterProvider =
        DoubleCheck.provider(
            MiguFavoriteRefreshPresenter_Factory.create(
                miguFavoriteRefreshUseCaseProvider,
                miguFavoriteLoadMoreUseCaseProvider,
                miguFavoriteGetListUseCaseProvider));

    // The delete use case goes through MiguFavoriteModule's own provides method rather than a
    // constructor factory, so the builder's module instance is passed along with the repository
    // and schedulers.
    this.provideMiguDeleteFavoriteUseCaseProvider =
        DoubleCheck.provider(
            MiguFavoriteModule_ProvideMiguDeleteFavoriteUseCaseFactory.create(
                builder.miguFavoriteModule,
                miguFavoriteRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));

    this.provideTypeProvider =
        DoubleCheck.provider(MiguFavoriteModule_ProvideTypeFactory.create(builder.miguFavoriteModule));

    // Because this provider is memoized, the movie fragment, the TV-program fragment and both
    // adapters all receive one and the same presenter object.
    this.miguFavoritePresenterProvider =
        DoubleCheck.provider(
            MiguFavoritePresenter_Factory.create(
                miguFavoriteRefreshPresenterProvider,
                provideTypeProvider,
                provideMiguDeleteFavoriteUseCaseProvider));

    this.provideContextProvider =
        DoubleCheck.provider(MiguFavoriteModule_ProvideContextFactory.create(builder.miguFavoriteModule));

    // The movie adapter and movie list view are built from the shared context and presenter. The
    // TV-program pair below mirrors them with its own adapter and list-view providers.
    this.miguMovieAdapterProvider =
        DoubleCheck.provider(
            MiguMovieAdapter_Factory.create(
                provideContextProvider, (Provider) miguFavoritePresenterProvider));

    this.miguMovieRefreshListViewProvider =
        DoubleCheck.provider(
            MiguMovieRefreshListView_Factory.create(
                provideContextProvider, miguMovieAdapterProvider));

    this.miguTVProgramAdapterProvider =
        DoubleCheck.provider(
            MiguTVProgramAdapter_Factory.create(
                provideContextProvider, (Provider) miguFavoritePresenterProvider));

    this.miguTVProgramRefreshListViewProvider =
        DoubleCheck.provider(
            MiguTVProgramRefreshListView_Factory.create(
                provideContextProvider, miguTVProgramAdapterProvider));
  }

  // Both inject overloads only forward to the matching inject method; which one runs is chosen by
  // the fragment's static type.
  @Override
  public void inject(MiguMovieFragment fragment) {
    injectMiguMovieFragment(fragment);
  }

  @Override
  public void inject(MiguTVProgramFragment fragment) {
    injectMiguTVProgramFragment(fragment);
  }

  // Sets presenter, list view and adapter on the fragment in that order, then returns the same
  // fragment it was given. The first call builds the presenter chain down to the repository. Every
  // provider is memoized, so repeat injections or a later TV-program injection reuse those
  // instances.
  public final MiguMovieFragment injectMiguMovieFragment(MiguMovieFragment instance) {
    MiguMovieFragment_MembersInjector.injectPresenter(
        instance, miguFavoritePresenterProvider.get());
    MiguMovieFragment_MembersInjector.injectListView(
        instance, miguMovieRefreshListViewProvider.get());
    MiguMovieFragment_MembersInjector.injectAdapter(instance, miguMovieAdapterProvider.get());
    return instance;
  }

  // Same steps as the movie case, but with the TV-program list view and adapter; the presenter
  // handed over is the same instance the movie fragment receives.
  public final MiguTVProgramFragment injectMiguTVProgramFragment(MiguTVProgramFragment instance) {
    MiguTVProgramFragment_MembersInjector.injectPresenter(
        instance, miguFavoritePresenterProvider.get());
    MiguTVProgramFragment_MembersInjector.injectListView(
        instance, miguTVProgramRefreshListViewProvider.get());
    MiguTVProgramFragment_MembersInjector.injectAdapter(
        instance, miguTVProgramAdapterProvider.get());
    return instance;
  }

  // Collects the modules before the component exists. Each build() call makes a separate component
  // with its own set of single instances, even when the same module objects are reused.
  public static final class Builder {
    public MiguFavoriteModule miguFavoriteModule;

    public SchedulerModule schedulerModule;

    private Builder() {}

    public MiguFavoriteComponent build() {
      // A missing SchedulerModule is replaced with a default one, but a missing MiguFavoriteModule
      // is an error, since only its constructor supplies the context and the type string.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (miguFavoriteModule == null) {
        throw new IllegalStateException(
            MiguFavoriteModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMiguFavoriteComponent(this);
    }

    public Builder miguFavoriteModule(MiguFavoriteModule miguFavoriteModule) {
      // Preconditions.checkNotNull throws a NullPointerException at once for a null module, so the
      // failure shows up here rather than later in build().
      this.miguFavoriteModule = Preconditions.checkNotNull(miguFavoriteModule);
      return this;
    }
  }
}
