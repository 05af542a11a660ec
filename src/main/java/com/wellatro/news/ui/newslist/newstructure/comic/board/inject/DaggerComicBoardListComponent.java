/*
 * Dagger component for the comic board activity: it builds the list remote data source, a
 * repository factory over it, the list refresh use case on the io and ui schedulers, and the list
 * presenter, then injects that presenter into an activity. Components come from create, which uses
 * a Builder with a default SchedulerModule, so no module needs supplying.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardListPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardListPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerComicBoardListComponent implements ComicBoardListComponent {
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<ComicBoardListRemoteDataSource> comicBoardListRemoteDataSourceProvider;

  /**
   * Held as the raw factory, not wrapped in DoubleCheck, so each get builds a new repository; the
   * cached use case below asks for one only when it is first created.
   */
  public ComicBoardListRepository_Factory comicBoardListRepositoryProvider;

  public Provider<ComicBoardListRefreshUseCase> comicBoardListRefreshUseCaseProvider;

  public Provider<ComicBoardListPresenter> comicBoardListPresenterProvider;

  private DaggerComicBoardListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to obtain this component, as the Builder constructor is private and the class
   * offers no builder method.
   */
  public static ComicBoardListComponent create() {
    return new Builder().build();
  }

  /**
   * Providers are created before the factories that take them, since those factories keep the
   * reference they receive.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.comicBoardListRemoteDataSourceProvider =
        DoubleCheck.provider(ComicBoardListRemoteDataSource_Factory.create());
    this.comicBoardListRepositoryProvider = ComicBoardListRepository_Factory
        .create(comicBoardListRemoteDataSourceProvider);
    this.provideIoSchedulerProvider = DoubleCheck.provider(
        SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(
        SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // Cached, so every presenter request that reaches this provider shares one use case.
    this.comicBoardListRefreshUseCaseProvider = DoubleCheck.provider(
        ComicBoardListRefreshUseCase_Factory.create(
            comicBoardListRepositoryProvider,
            provideIoSchedulerProvider,
            provideUiSchedulerProvider));
    this.comicBoardListPresenterProvider =
        DoubleCheck.provider(ComicBoardListPresenter_Factory.create(comicBoardListRefreshUseCaseProvider));
  }

  @Override
  public void inject(ComicBoardActivity comicBoardActivity) {
    injectComicBoardActivity(comicBoardActivity);
  }

  /**
   * The presenter is built on first injection and reused, so two activities injected by one
   * component share it.
   */
  public final ComicBoardActivity injectComicBoardActivity(ComicBoardActivity instance) {
    ComicBoardActivity_MembersInjector.injectPresenter(instance, comicBoardListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public SchedulerModule schedulerModule;

    private Builder() {
    }

    /**
     * Always fills schedulerModule with a new SchedulerModule, since nothing else sets it.
     */
    public ComicBoardListComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      return new DaggerComicBoardListComponent(this);
    }
  }
}
