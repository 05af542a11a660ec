/*
 * Dependency component for the insight collection card screen. It wires a shared repository, IO
 * and UI schedulers and two transformer sets into the refresh and load-more use cases, feeds both
 * to the refresh presenter and then to the main presenter, and builds the adapter, layout pieces
 * and recycler view wrapper. Every binding is wrapped in DoubleCheck, so each object is created
 * once on first use and reused for the component's whole life. Callers get a Builder, set the
 * required InsightCollectionModule, build, then call inject on a fragment to fill its presenter,
 * adapter and list view.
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

public final class DaggerInsightCollectionCardComponent implements InsightCollectionCardComponent {
  /**
   * The cached providers are assigned once in initialize and read by
   * injectInsightCollectionFragment.
   */
  public Provider<NewsCollectionRepository> newsCollectionRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> provideRefreshUseCaseTransformerProvider;

  public Provider<InsightCollectionRefreshUseCase> insightCollectionRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> provideLoadMoreUseCaseTransformerProvider;

  public Provider<InsightCollectionLoadMoreUseCase> insightCollectionLoadMoreUseCaseProvider;

  public Provider<InsightCollectionRefreshPresenter> insightCollectionRefreshPresenterProvider;

  public Provider<InsightCollectionPresenter> insightCollectionPresenterProvider;

  public Provider<InsightCollectionAdapter> insightCollectionAdapterProvider;

  public Provider<NewsCollectionRemoteDataSource> newsCollectionRemoteDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<Context> provideContextProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * Only Builder.build reaches this constructor, after it has checked or defaulted every module.
   */
  private DaggerInsightCollectionCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the current value of the provider fields it
   * depends on, so using a field before it is assigned would pass null. For example, the
   * repository provider must exist before either use case factory is created, and the context
   * provider before the layout manager factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // The repository depends on the helper from InsightCollectionModule and on the remote data
    // source, so both are built first.
    this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(InsightCollectionModule_ProvideGenericRepositoryHelperFactory.create(builder.insightCollectionModule));
    this.newsCollectionRemoteDataSourceProvider = DoubleCheck.provider(NewsCollectionRemoteDataSource_Factory.create());
    // Both use cases receive this one cached provider, so refresh and load-more share a single
    // repository instance.
    this.newsCollectionRepositoryProvider = DoubleCheck.provider(NewsCollectionRepository_Factory.create(provideGenericRepositoryHelperProvider, newsCollectionRemoteDataSourceProvider));
    // Both schedulers come from the same SchedulerModule instance and are shared by the two use
    // cases.
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The refresh and load-more transformer sets come from separate module methods, so each use
    // case gets its own set.
    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(InsightCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(builder.insightCollectionListTransformerModule));
    this.insightCollectionRefreshUseCaseProvider = DoubleCheck.provider(InsightCollectionRefreshUseCase_Factory.create(newsCollectionRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(InsightCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(builder.insightCollectionListTransformerModule));
    this.insightCollectionLoadMoreUseCaseProvider = DoubleCheck.provider(InsightCollectionLoadMoreUseCase_Factory.create(newsCollectionRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
    // The refresh presenter receives providers for both use cases, and the main presenter in turn
    // receives the refresh presenter's provider.
    this.insightCollectionRefreshPresenterProvider = DoubleCheck.provider(InsightCollectionRefreshPresenter_Factory.create(insightCollectionRefreshUseCaseProvider, insightCollectionLoadMoreUseCaseProvider));
    this.insightCollectionPresenterProvider = DoubleCheck.provider(InsightCollectionPresenter_Factory.create(insightCollectionRefreshPresenterProvider));
    // Because this provider caches, the adapter the fragment receives and the adapter passed to
    // the recycler view wrapper are the same object.
    this.insightCollectionAdapterProvider = DoubleCheck.provider(InsightCollectionAdapter_Factory.create());
    this.provideContextProvider = DoubleCheck.provider(InsightCollectionModule_ProvideContextFactory.create(builder.insightCollectionModule));
    // The layout manager, item animator and item decoration all come from the horizontal linear
    // layout declaration module; only the layout manager needs the context.
    this.provideLayoutManagerProvider = DoubleCheck.provider(InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory.create(builder.linearLayoutManagerHDeclaration, provideContextProvider));
    this.provideItemAnimatorProvider = DoubleCheck.provider(InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory.create(builder.linearLayoutManagerHDeclaration));
    this.provideItemDecorationProvider = DoubleCheck.provider(InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory.create(builder.linearLayoutManagerHDeclaration));
    // The raw Provider cast drops the adapter provider's generic type so it fits the factory's
    // parameter. The resulting unchecked warning is suppressed on initialize.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) insightCollectionAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  /**
   * Injecting a second fragment through this component gives it the same presenter, adapter and
   * list view objects, since all of them are cached.
   */
  @Override
  public void inject(InsightCollectionFragment fragment) {
    injectInsightCollectionFragment(fragment);
  }

  public final InsightCollectionFragment injectInsightCollectionFragment(InsightCollectionFragment instance) {
    // Each get here returns the cached object, creating it only on the first injection.
    InsightCollectionFragment_MembersInjector.injectPresenter(instance, insightCollectionPresenterProvider.get());
    InsightCollectionFragment_MembersInjector.injectAdapter(instance, insightCollectionAdapterProvider.get());
    // The list view wrapper holds the same adapter instance that was injected just before it.
    InsightCollectionFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
    return instance;
  }

  /**
   * Collects modules before building. Only InsightCollectionModule has a setter, and it must be
   * supplied.
   */
  public static final class Builder {
    public InsightCollectionCommonModule$LinearLayoutManagerHDeclaration linearLayoutManagerHDeclaration;

    public InsightCollectionModule insightCollectionModule;

    public InsightCollectionListTransformerModule insightCollectionListTransformerModule;

    public SchedulerModule schedulerModule;

    private Builder() {
    }

    public InsightCollectionCardComponent build() {
      // For example, builder().build() with no module set throws IllegalStateException, with a
      // message naming InsightCollectionModule as required.
      if (insightCollectionModule == null) {
        throw new IllegalStateException(InsightCollectionModule.class.getCanonicalName() + " must be set");
      }
      // The other three modules fall back to new default instances when left unset.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (insightCollectionListTransformerModule == null) {
        this.insightCollectionListTransformerModule = new InsightCollectionListTransformerModule();
      }
      if (linearLayoutManagerHDeclaration == null) {
        this.linearLayoutManagerHDeclaration = new InsightCollectionCommonModule$LinearLayoutManagerHDeclaration();
      }
      return new DaggerInsightCollectionCardComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, so a null module fails here
     * rather than at build time. Returns the builder for chaining.
     */
    public Builder insightCollectionModule(InsightCollectionModule insightCollectionModule) {
      this.insightCollectionModule = Preconditions.checkNotNull(insightCollectionModule);
      return this;
    }
  }
}
