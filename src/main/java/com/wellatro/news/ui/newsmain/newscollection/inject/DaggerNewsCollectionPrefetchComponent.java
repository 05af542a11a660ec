/*
 * Builds the object graph that supplies a `VideoCollectionPrefetchHelper` to a
 * `NewsContentListAdapter` and a `VineVideoCollectionPresenter`. `initialize` wires the same chain
 * as the feed screen: repository helper and remote source into the repository, then the
 * repository, schedulers and transformer sets into the refresh and load-more use cases. The
 * prefetch module then combines both use cases into the helper. Every provider is memoized by
 * `DoubleCheck`, so all targets injected through one component instance share a single helper.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.NewsContentListAdapter_MembersInjector;
import com.wellatro.news.ui.content.video.vine.VineVideoCollectionPresenter;
import com.wellatro.news.ui.content.video.vine.VineVideoCollectionPresenter_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource_Factory;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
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
 * Both `inject` overloads set only the prefetch helper on their target, and both read the same
 * memoized provider.
 */
public final class DaggerNewsCollectionPrefetchComponent
    implements NewsCollectionPrefetchComponent {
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
   * This is the only provider read by the inject methods. The other providers exist to build its
   * inputs.
   */
  public Provider<VideoCollectionPrefetchHelper> providePrefetchHelperProvider;

  private DaggerNewsCollectionPrefetchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each `create` receives the current field
   * values. The prefetch helper must come last, since it takes both use-case providers.
   */
  public final void initialize(final Builder builder) {
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            NewsCollectionModule_ProvideGenericRepositoryHelperFactory.create(
                builder.newsCollectionModule));
    // The remote data source factory takes no inputs and needs no module.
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
    // The use case takes providers rather than instances, so nothing in its chain is constructed
    // until the prefetch helper is first requested.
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
    // The helper receives the use-case providers, not built use cases. The refresh and load-more
    // chains are created when the helper's own factory resolves them.
    this.providePrefetchHelperProvider =
        DoubleCheck.provider(
            NewsCollectionPrefetchModule_ProvidePrefetchHelperFactory.create(
                builder.newsCollectionPrefetchModule,
                newsCollectionRefreshUseCaseProvider,
                newsCollectionLoadMoreUseCaseProvider));
  }

  @Override
  public void inject(NewsContentListAdapter adapter) {
    injectNewsContentListAdapter(adapter);
  }

  @Override
  public void inject(VineVideoCollectionPresenter vineVideoCollectionPresenter) {
    injectVineVideoCollectionPresenter(vineVideoCollectionPresenter);
  }

  /**
   * The first `get` here creates the helper and its chain. Any later injection from this
   * component, into an adapter or a presenter, gets the same helper object.
   */
  public final NewsContentListAdapter injectNewsContentListAdapter(NewsContentListAdapter instance) {
    NewsContentListAdapter_MembersInjector.injectPrefetchHelper(
        instance, providePrefetchHelperProvider.get());
    return instance;
  }

  /**
   * This shares the helper instance with `injectNewsContentListAdapter`, because both read one
   * `DoubleCheck` provider.
   */
  public final VineVideoCollectionPresenter injectVineVideoCollectionPresenter(
      VineVideoCollectionPresenter instance) {
    VineVideoCollectionPresenter_MembersInjector.injectPrefetchHelper(
        instance, providePrefetchHelperProvider.get());
    return instance;
  }

  /**
   * `newsCollectionModule` and `newsCollectionPrefetchModule` have setters. The scheduler and
   * transformer modules are public fields that `build` defaults if they are left null.
   */
  public static final class Builder {
    public NewsCollectionListTransformerModule newsCollectionListTransformerModule;

    public SchedulerModule schedulerModule;

    public NewsCollectionPrefetchModule newsCollectionPrefetchModule;

    public NewsCollectionModule newsCollectionModule;

    private Builder() {}

    public Builder newsCollectionModule(NewsCollectionModule newsCollectionModule) {
      this.newsCollectionModule = Preconditions.checkNotNull(newsCollectionModule);
      return this;
    }

    /**
     * A null argument throws a `NullPointerException` at once, so the builder never holds an
     * explicitly passed null.
     */
    public Builder newsCollectionPrefetchModule(
        NewsCollectionPrefetchModule newsCollectionPrefetchModule) {
      this.newsCollectionPrefetchModule =
          Preconditions.checkNotNull(newsCollectionPrefetchModule);
      return this;
    }

    /**
     * Both `NewsCollectionModule` and `NewsCollectionPrefetchModule` are required, and a missing
     * one throws `IllegalStateException`. The other modules are created and written back into this
     * builder.
     */
    public NewsCollectionPrefetchComponent build() {
      if (newsCollectionModule == null) {
        throw new IllegalStateException(
            NewsCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (newsCollectionListTransformerModule == null) {
        this.newsCollectionListTransformerModule = new NewsCollectionListTransformerModule();
      }
      // This check runs after the defaults are filled in. A builder missing only the prefetch
      // module is left holding the default scheduler and transformer modules when it throws.
      if (newsCollectionPrefetchModule == null) {
        throw new IllegalStateException(
            NewsCollectionPrefetchModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsCollectionPrefetchComponent(this);
    }
  }
}
