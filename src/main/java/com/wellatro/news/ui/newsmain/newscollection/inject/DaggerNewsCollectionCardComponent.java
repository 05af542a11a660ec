/*
 * Wires the news collection screen. initialize() builds a chain of providers running from the data
 * source and repository through the refresh and load-more use cases to the presenters, plus an
 * adapter and a configured RecyclerView. inject() then hands the presenter, adapter and list view
 * to a NewsCollectionFragment. Every provider is wrapped in DoubleCheck, so each binding gives one
 * shared instance per component, created lazily on the first get(). Components come from Builder,
 * whose build() requires a NewsCollectionModule and defaults the other modules before initialize()
 * runs.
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

public final class DaggerNewsCollectionCardComponent implements NewsCollectionCardComponent {
  /**
   * Each provider field is assigned once in initialize(). The fields are public and not final, but
   * reassigning one later would not reach factories that already captured the old provider object.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<NewsCollectionRemoteDataSource> newsCollectionRemoteDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<NewsCollectionRepository> newsCollectionRepositoryProvider;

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
   * Private, so a component exists only through Builder.build(). build() has already checked and
   * filled in the modules that initialize() reads.
   */
  private DaggerNewsCollectionCardComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create() call receives the provider fields as they are at that
   * moment, so a provider must be assigned before any line that passes it on. Moving the
   * repository assignment below the use-case lines, for example, would hand those factories null.
   * No objects are built here; each is created only when its provider's get() is first called.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {

    // The repository helper, and later the context, come from the caller-supplied
    // NewsCollectionModule, which is why build() refuses to run without it.
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            NewsCollectionModule_ProvideGenericRepositoryHelperFactory.create(
                builder.newsCollectionModule));

    this.newsCollectionRemoteDataSourceProvider =
        DoubleCheck.provider(NewsCollectionRemoteDataSource_Factory.create());

    // Both use case factories below receive this same provider, so the refresh and load-more use
    // cases share one repository instance.
    this.newsCollectionRepositoryProvider =
        DoubleCheck.provider(
            NewsCollectionRepository_Factory.create(
                provideGenericRepositoryHelperProvider, newsCollectionRemoteDataSourceProvider));

    // Following the argument order below, the IO scheduler becomes each use case's thread
    // scheduler and the UI scheduler its post-thread scheduler.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));

    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));

    // Refresh and load-more each get their own transformer-set provider, both from the same
    // NewsCollectionListTransformerModule instance.
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.newsCollectionListTransformerModule));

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

    // The refresh presenter takes both use cases, and NewsCollectionPresenter is built on top of
    // it. The presenter injected into the fragment therefore reaches the repository through this
    // chain.
    this.newsCollectionRefreshPresenterProvider =
        DoubleCheck.provider(
            NewsCollectionRefreshPresenter_Factory.create(
                newsCollectionRefreshUseCaseProvider, newsCollectionLoadMoreUseCaseProvider));

    this.newsCollectionPresenterProvider =
        DoubleCheck.provider(NewsCollectionPresenter_Factory.create(newsCollectionRefreshPresenterProvider));

    // This cached adapter is both injected into the fragment and passed to NewsRecyclerViewV2
    // below, so the fragment and the list view work with one adapter instance.
    this.newsCollectionAdapterProvider =
        DoubleCheck.provider(NewsCollectionAdapter_Factory.create());

    this.provideContextProvider =
        DoubleCheck.provider(NewsCollectionModule_ProvideContextFactory.create(builder.newsCollectionModule));

    // The layout manager, animator and decoration all come from
    // builder.linearLayoutManagerHDeclaration; only the layout manager also needs the context
    // provider.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory.create(builder.linearLayoutManagerHDeclaration, provideContextProvider));

    this.provideItemAnimatorProvider =
        DoubleCheck.provider(NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory.create(builder.linearLayoutManagerHDeclaration));

    this.provideItemDecorationProvider =
        DoubleCheck.provider(NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory.create(builder.linearLayoutManagerHDeclaration));

    this.newsRecyclerViewV2Provider =
        DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newsCollectionAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  @Override
  public void inject(NewsCollectionFragment newsCollectionFragment) {
    injectNewsCollectionFragment(newsCollectionFragment);
  }

  /**
   * The first injection triggers creation of the whole presenter chain, the adapter and the list
   * view. A second fragment injected by the same component receives those same cached objects, so
   * call order here changes only when objects get built, not which ones are delivered.
   */
  public final NewsCollectionFragment injectNewsCollectionFragment(NewsCollectionFragment instance) {
    NewsCollectionFragment_MembersInjector.injectPresenter(instance, newsCollectionPresenterProvider.get());
    NewsCollectionFragment_MembersInjector.injectAdapter(instance, newsCollectionAdapterProvider.get());
    NewsCollectionFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
    return instance;
  }

  /**
   * Only newsCollectionModule has a setter method. The other module fields are public and get
   * default instances in build() when left null.
   */
  public static final class Builder {
    public NewsCollectionModule newsCollectionModule;

    public SchedulerModule schedulerModule;

    public NewsCollectionListTransformerModule newsCollectionListTransformerModule;

    public NewsCollectionCommonModule$LinearLayoutManagerHDeclaration
        linearLayoutManagerHDeclaration;

    private Builder() {
    }

    /**
     * For example, builder().newsCollectionModule(m).build() returns a component with a new
     * SchedulerModule, NewsCollectionListTransformerModule and layout declaration.
     * builder().build() with no module throws IllegalStateException naming NewsCollectionModule.
     */
    public NewsCollectionCardComponent build() {
      if (newsCollectionModule == null) {
        throw new IllegalStateException(NewsCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (newsCollectionListTransformerModule == null) {
        this.newsCollectionListTransformerModule = new NewsCollectionListTransformerModule();
      }
      if (linearLayoutManagerHDeclaration== null) {
        this.linearLayoutManagerHDeclaration = new NewsCollectionCommonModule$LinearLayoutManagerHDeclaration();
      }
      return new DaggerNewsCollectionCardComponent(this);
    }

    /**
     * Null is rejected here by Preconditions.checkNotNull, which throws NullPointerException
     * before build() is reached.
     */
    public Builder newsCollectionModule(NewsCollectionModule newsCollectionModule) {
      this.newsCollectionModule = Preconditions.checkNotNull(newsCollectionModule);
      return this;
    }
  }
}
