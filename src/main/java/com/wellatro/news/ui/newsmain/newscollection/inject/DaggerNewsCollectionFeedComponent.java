/*
 * Builds the object graph for a news collection feed screen and injects it into a
 * `NewsCollectionFragment`. The `Builder` collects the modules, and the private constructor runs
 * `initialize`, which wires the providers in dependency order. The repository helper and remote
 * data source feed the repository. The repository, the IO and UI schedulers and the transformer
 * sets feed the refresh and load-more use cases, which feed the refresh presenter and then the
 * presenter. The context and layout pieces feed the recycler view. Every provider is wrapped by
 * `DoubleCheck`, so each object is created lazily on its first `get` and then reused for the life
 * of this component instance.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource_Factory;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase_Factory;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionAdapter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionAdapter_Factory;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment_MembersInjector;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter_Factory;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionRefreshPresenter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerNewsCollectionFeedComponent implements NewsCollectionFeedComponent {
  /**
   * The provider fields are assigned in `initialize`, and they are null until it has run.
   */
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

  public Provider<NewsCollectionRefreshPresenter> newsCollectionRefreshPresenterProvider;

  public Provider<NewsCollectionPresenter> newsCollectionPresenterProvider;

  public Provider<NewsCollectionAdapter> newsCollectionAdapterProvider;

  public Provider<Context> provideContextProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * The constructor is private, so instances come only from `Builder.build`, which makes sure
   * every module field is non-null before wiring starts.
   */
  private DaggerNewsCollectionFeedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters. Each `create` call receives the current value of the
   * provider fields it depends on, so a provider used as an input must be assigned above its
   * consumer. For example, moving the repository provider below the use cases would hand them
   * null.
   */
  public final void initialize(final Builder builder) {
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            NewsCollectionModule_ProvideGenericRepositoryHelperFactory.create(
                builder.newsCollectionModule));
    this.newsCollectionRemoteDataSourceProvider =
        DoubleCheck.provider(NewsCollectionRemoteDataSource_Factory.create());
    // The helper and the remote source are both memoized, so the repository and any other consumer
    // of these two providers see one shared instance of each.
    this.newsCollectionRepositoryProvider =
        DoubleCheck.provider(
            NewsCollectionRepository_Factory.create(
                provideGenericRepositoryHelperProvider, newsCollectionRemoteDataSourceProvider));
    // The IO and UI schedulers come from the same `schedulerModule` instance, which `build`
    // defaults when none was set.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // Refresh and load-more get separate transformer sets, though both come from the same
    // `newsCollectionListTransformerModule`.
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.newsCollectionListTransformerModule));
    // The use case receives providers, not values, so the repository and schedulers are created
    // only when the use case itself is first built.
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
    // The refresh presenter depends on both use cases, so its first `get` builds the whole
    // repository and use-case chain.
    this.newsCollectionRefreshPresenterProvider =
        DoubleCheck.provider(
            NewsCollectionRefreshPresenter_Factory.create(
                newsCollectionRefreshUseCaseProvider, newsCollectionLoadMoreUseCaseProvider));
    this.newsCollectionPresenterProvider =
        DoubleCheck.provider(NewsCollectionPresenter_Factory.create(newsCollectionRefreshPresenterProvider));
    // The fragment's `injectAdapter` and the recycler view factory share this one memoized
    // provider, so within a component every `get` on it yields the same adapter.
    this.newsCollectionAdapterProvider = DoubleCheck.provider(NewsCollectionAdapter_Factory.create());
    // The context from `NewsCollectionModule` is shared by the layout manager and the recycler
    // view.
    this.provideContextProvider =
        DoubleCheck.provider(NewsCollectionModule_ProvideContextFactory.create(builder.newsCollectionModule));
    // The layout manager, item animator and item decoration all come from
    // `linearLayoutManagerVDeclaration`, which `build` creates if it is left null.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideLayoutManagerFactory
                .create(
                    builder.linearLayoutManagerVDeclaration,
                    provideContextProvider));
    this.provideItemAnimatorProvider =
        DoubleCheck.provider(
            NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory
                .create(builder.linearLayoutManagerVDeclaration));
    this.provideItemDecorationProvider =
        DoubleCheck.provider(
            NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory
                .create(builder.linearLayoutManagerVDeclaration));
    this.newsRecyclerViewV2Provider =
        DoubleCheck.provider(
            NewsRecyclerViewV2_Factory.create(
                provideContextProvider,
                (Provider) newsCollectionAdapterProvider,
                provideLayoutManagerProvider,
                provideItemAnimatorProvider,
                provideItemDecorationProvider));
  }

  @Override
  public void inject(NewsCollectionFragment fragment) {
    injectNewsCollectionFragment(fragment);
  }

  /**
   * Each `get` below builds its object on the first call. Injecting a second fragment through the
   * same component hands it the same presenter, adapter and list view instances. The instance
   * passed in is returned unchanged.
   */
  public final NewsCollectionFragment injectNewsCollectionFragment(NewsCollectionFragment instance) {
    NewsCollectionFragment_MembersInjector.injectPresenter(
        instance, newsCollectionPresenterProvider.get());
    NewsCollectionFragment_MembersInjector.injectAdapter(
        instance, newsCollectionAdapterProvider.get());
    NewsCollectionFragment_MembersInjector.injectListView(
        instance, newsRecyclerViewV2Provider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Only `newsCollectionModule` has a setter. The other module fields are public and can be
     * assigned directly; otherwise `build` fills them with default instances.
     */
    public NewsCollectionCommonModule$LinearLayoutManagerVDeclaration
        linearLayoutManagerVDeclaration;

    public NewsCollectionListTransformerModule newsCollectionListTransformerModule;

    public SchedulerModule schedulerModule;

    public NewsCollectionModule newsCollectionModule;

    private Builder() {}

    /**
     * A null argument fails here with a `NullPointerException` rather than later in `build`.
     */
    public Builder newsCollectionModule(NewsCollectionModule newsCollectionModule) {
      this.newsCollectionModule = Preconditions.checkNotNull(newsCollectionModule);
      return this;
    }

    /**
     * Only a missing `NewsCollectionModule` is fatal. The other modules get defaults, which are
     * stored back into this builder, so a second `build` call reuses the same default module
     * objects.
     */
    public NewsCollectionFeedComponent build() {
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
      if (linearLayoutManagerVDeclaration == null) {
        this.linearLayoutManagerVDeclaration =
            new NewsCollectionCommonModule$LinearLayoutManagerVDeclaration();
      }
      return new DaggerNewsCollectionFeedComponent(this);
    }
  }
}
