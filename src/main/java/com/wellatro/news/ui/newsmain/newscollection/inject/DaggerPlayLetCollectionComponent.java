/*
 * Builds the object graph for a `PlayLetCollectionFragment` and gives it a
 * `PlayLetCollectionPresenter`. Unlike the other collection components, both the repository helper
 * and the presenter come from `PlayLetCollectionModule`. The shared chain is the same: repository
 * helper and remote source into the repository, then the repository, the IO and UI schedulers and
 * the transformer sets into the refresh and load-more use cases. Every provider is memoized by
 * `DoubleCheck`, so objects are built on first demand and reused for the life of the component.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource_Factory;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.ui.newsmain.newscollection.presentation.PlayLetCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.PlayLetCollectionFragment_MembersInjector;
import com.wellatro.news.ui.newsmain.newscollection.presentation.PlayLetCollectionPresenter;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * The only value handed out is the presenter. The repository and use-case providers exist to build
 * it.
 */
public final class DaggerPlayLetCollectionComponent implements PlayLetCollectionComponent {
  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<NewsCollectionRemoteDataSource> newsCollectionRemoteDataSourceProvider;

  public Provider<NewsCollectionRepository> newsCollectionRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>>
      provideRefreshUseCaseTransformerProvider;

  public Provider<NewsCollectionRefreshUseCase> newsCollectionRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>>
      provideLoadMoreUseCaseTransformerProvider;

  public Provider<NewsCollectionLoadMoreUseCase> newsCollectionLoadMoreUseCaseProvider;

  /**
   * The field name is kept as used by the module factory, and it holds the presenter that the
   * fragment receives.
   */
  public Provider<PlayLetCollectionPresenter> bindRefreshPagePresenterProvider;

  private DaggerPlayLetCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each `create` captures the current field values.
   * The presenter provider must stay last, since it takes both use-case providers.
   */
  public final void initialize(final Builder builder) {
    // The repository helper is supplied by `PlayLetCollectionModule` here, not by
    // `NewsCollectionModule` as in the feed and prefetch components.
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            PlayLetCollectionModule_ProvideGenericRepositoryHelperFactory.create(
                builder.playLetCollectionModule));
    this.newsCollectionRemoteDataSourceProvider =
        DoubleCheck.provider(NewsCollectionRemoteDataSource_Factory.create());
    this.newsCollectionRepositoryProvider =
        DoubleCheck.provider(
            NewsCollectionRepository_Factory.create(
                provideGenericRepositoryHelperProvider, newsCollectionRemoteDataSourceProvider));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.newsCollectionListTransformerModule));
    // The use cases receive providers, so the repository and schedulers are not built until the
    // presenter first asks for them.
    this.newsCollectionRefreshUseCaseProvider =
        DoubleCheck.provider(
            NewsCollectionRefreshUseCase_Factory.create(
                newsCollectionRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider =
        DoubleCheck.provider(
            NewsCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                builder.newsCollectionListTransformerModule));
    this.newsCollectionLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            NewsCollectionLoadMoreUseCase_Factory.create(
                newsCollectionRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideLoadMoreUseCaseTransformerProvider));
    // The presenter is built from `playLetCollectionModule` plus the two use-case providers. Being
    // memoized, it is the same object for every fragment injected through this component.
    this.bindRefreshPagePresenterProvider =
        DoubleCheck.provider(
            PlayLetCollectionModule_BindRefreshPagePresenterFactory.create(
                builder.playLetCollectionModule,
                newsCollectionRefreshUseCaseProvider,
                newsCollectionLoadMoreUseCaseProvider));
  }

  @Override
  public void inject(PlayLetCollectionFragment fragment) {
    injectPlayLetCollectionFragment(fragment);
  }

  /**
   * The first `get` builds the presenter together with the full repository and use-case chain. The
   * fragment instance is returned unchanged.
   */
  public final PlayLetCollectionFragment injectPlayLetCollectionFragment(
      PlayLetCollectionFragment instance) {
    PlayLetCollectionFragment_MembersInjector.injectPresenter(
        instance, bindRefreshPagePresenterProvider.get());
    return instance;
  }

  /**
   * Only `playLetCollectionModule` has a setter. The transformer and scheduler modules are public
   * fields that `build` defaults when they are null.
   */
  public static final class Builder {
    public PlayLetCollectionModule playLetCollectionModule;

    public NewsCollectionListTransformerModule newsCollectionListTransformerModule;

    public SchedulerModule schedulerModule;

    private Builder() {}

    /**
     * Passing null throws a `NullPointerException` here, before any wiring happens.
     */
    public Builder playLetCollectionModule(PlayLetCollectionModule playLetCollectionModule) {
      this.playLetCollectionModule = Preconditions.checkNotNull(playLetCollectionModule);
      return this;
    }

    /**
     * A missing `PlayLetCollectionModule` throws `IllegalStateException`. The default scheduler
     * and transformer modules are stored in the builder, so repeated `build` calls share them.
     */
    public PlayLetCollectionComponent build() {
      if (playLetCollectionModule == null) {
        throw new IllegalStateException(
            PlayLetCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (newsCollectionListTransformerModule == null) {
        this.newsCollectionListTransformerModule = new NewsCollectionListTransformerModule();
      }
      return new DaggerPlayLetCollectionComponent(this);
    }
  }
}
