/*
 * Builds the object graph for the insight collection feed and injects an InsightCollectionFragment
 * with a presenter, an adapter and a list view. Builder.build requires an InsightCollectionModule
 * and creates default instances of the other three modules, then the private constructor runs
 * initialize. initialize wires every provider in dependency order: repository, schedulers and
 * transformers feed two use cases, which feed the refresh presenter and then the presenter, while
 * context, adapter and the vertical layout declaration feed the list view. Every provider is
 * wrapped in DoubleCheck.provider, so each binding is created once per component and then shared.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionRefreshUseCase_Factory;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionAdapter;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionAdapter_Factory;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment_MembersInjector;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionPresenter;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionPresenter_Factory;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionRefreshPresenter;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionRefreshPresenter_Factory;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRemoteDataSource_Factory;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository_Factory;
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

public final class DaggerInsightCollectionFeedComponent implements InsightCollectionFeedComponent {
  /**
   * Memoized like every provider here, so the fragment and the NewsRecyclerViewV2 built below
   * receive the same adapter instance from one component.
   */
  public Provider<InsightCollectionAdapter> insightCollectionAdapterProvider;

  public Provider<InsightCollectionLoadMoreUseCase> insightCollectionLoadMoreUseCaseProvider;

  public Provider<InsightCollectionPresenter> insightCollectionPresenterProvider;

  public Provider<InsightCollectionRefreshPresenter> insightCollectionRefreshPresenterProvider;

  public Provider<InsightCollectionRefreshUseCase> insightCollectionRefreshUseCaseProvider;

  public Provider<NewsCollectionRemoteDataSource> newsCollectionRemoteDataSourceProvider;

  public Provider<NewsCollectionRepository> newsCollectionRepositoryProvider;

  /**
   * Assembled from the context, the adapter, and the layout manager, animator and decoration
   * supplied by the vertical layout declaration.
   */
  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  public Provider<Context> provideContextProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Load-more and refresh get separate transformer sets from
   * insightCollectionListTransformerModule, so each use case can be given a different processing
   * chain for NewsCollectionResponse.
   */
  public Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> provideLoadMoreUseCaseTransformerProvider;

  public Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> provideRefreshUseCaseTransformerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Reached only through Builder.build, which has already filled any missing modules, so
   * initialize never reads a null module unless a public Builder field was cleared by hand.
   */
  private DaggerInsightCollectionFeedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory captures the provider fields passed to it at creation time, so
   * a provider must be assigned before any later line uses it, or that factory would hold null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(InsightCollectionModule_ProvideGenericRepositoryHelperFactory.create(builder.insightCollectionModule));
    this.newsCollectionRemoteDataSourceProvider = DoubleCheck.provider(NewsCollectionRemoteDataSource_Factory.create());
    // Depends on the two providers assigned just above; it is shared by both the refresh and the
    // load-more use cases.
    this.newsCollectionRepositoryProvider = DoubleCheck.provider(NewsCollectionRepository_Factory.create(provideGenericRepositoryHelperProvider, newsCollectionRemoteDataSourceProvider));
    // Both schedulers come from the same SchedulerModule instance, which build creates when none
    // was set.
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(InsightCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(builder.insightCollectionListTransformerModule));
    this.insightCollectionRefreshUseCaseProvider = DoubleCheck.provider(InsightCollectionRefreshUseCase_Factory.create(newsCollectionRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(InsightCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(builder.insightCollectionListTransformerModule));
    this.insightCollectionLoadMoreUseCaseProvider = DoubleCheck.provider(InsightCollectionLoadMoreUseCase_Factory.create(newsCollectionRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
    // Combines the refresh and load-more use cases; the presenter below wraps this refresh
    // presenter.
    this.insightCollectionRefreshPresenterProvider = DoubleCheck.provider(InsightCollectionRefreshPresenter_Factory.create(insightCollectionRefreshUseCaseProvider, insightCollectionLoadMoreUseCaseProvider));
    this.insightCollectionPresenterProvider = DoubleCheck.provider(InsightCollectionPresenter_Factory.create(insightCollectionRefreshPresenterProvider));
    this.insightCollectionAdapterProvider = DoubleCheck.provider(InsightCollectionAdapter_Factory.create());
    // The context comes from InsightCollectionModule, which is why build refuses to run without
    // that module.
    this.provideContextProvider = DoubleCheck.provider(InsightCollectionModule_ProvideContextFactory.create(builder.insightCollectionModule));
    // With the vertical declaration, this is a vertical, non-reversed
    // CrashCatcherLinearLayoutManager built from the context above.
    this.provideLayoutManagerProvider = DoubleCheck.provider(InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideLayoutManagerFactory.create(builder.linearLayoutManagerVDeclaration, provideContextProvider));
    // The vertical declaration returns null for both the animator and the decoration, so the list
    // view receives null for both.
    this.provideItemAnimatorProvider = DoubleCheck.provider(InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory.create(builder.linearLayoutManagerVDeclaration));
    this.provideItemDecorationProvider = DoubleCheck.provider(InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory.create(builder.linearLayoutManagerVDeclaration));
    // The raw Provider cast lets the adapter provider satisfy the factory's parameter type; the
    // unchecked warning is suppressed on initialize.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) insightCollectionAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  @Override
  public void inject(InsightCollectionFragment insightCollectionFragment) {
    injectInsightCollectionFragment(insightCollectionFragment);
  }

  /**
   * Each get() creates its object on first use and returns the cached instance after that, so
   * injecting a second fragment from the same component hands it the same presenter, adapter and
   * list view.
   */
  public final InsightCollectionFragment injectInsightCollectionFragment(
      InsightCollectionFragment instance) {
    InsightCollectionFragment_MembersInjector.injectPresenter(instance, insightCollectionPresenterProvider.get());
    InsightCollectionFragment_MembersInjector.injectAdapter(instance, insightCollectionAdapterProvider.get());
    InsightCollectionFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
    return instance;
  }

  public static final class Builder {
    public InsightCollectionModule insightCollectionModule;

    public SchedulerModule schedulerModule;

    public InsightCollectionCommonModule$LinearLayoutManagerVDeclaration linearLayoutManagerVDeclaration;

    public InsightCollectionListTransformerModule insightCollectionListTransformerModule;

    private Builder() {
    }

    /**
     * The only module with a setter; passing null throws a NullPointerException at once instead of
     * failing later in build.
     */
    public Builder insightCollectionModule(InsightCollectionModule insightCollectionModule) {
      this.insightCollectionModule = Preconditions.checkNotNull(insightCollectionModule);
      return this;
    }

    /**
     * Only InsightCollectionModule is mandatory; the other three modules are public fields, and
     * any still null here is replaced with a new default instance.
     */
    public InsightCollectionFeedComponent build() {
      if (insightCollectionModule == null) {
        throw new IllegalStateException(InsightCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (linearLayoutManagerVDeclaration == null) {
        this.linearLayoutManagerVDeclaration = new InsightCollectionCommonModule$LinearLayoutManagerVDeclaration();
      }
      if (insightCollectionListTransformerModule == null) {
        this.insightCollectionListTransformerModule = new InsightCollectionListTransformerModule();
      }
      return new DaggerInsightCollectionFeedComponent(this);
    }
  }
}
