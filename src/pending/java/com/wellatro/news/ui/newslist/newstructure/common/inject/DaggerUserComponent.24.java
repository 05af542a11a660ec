package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.ReadCardCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.domain.ReadCardCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestComponent;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideRefreshPresenterFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestingNewsListRepository;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCComponent;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule_ProvideLifecycleOwnerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter_Factory;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Root component. Nested components read its two repository providers by reference, so every
 * screen graph built from one instance of this class reaches the same repository providers.
 */
public final class DaggerUserComponent implements UserComponent {
  public Provider<TestingNewsListRepository> testingNewsListRepositoryProvider;

  public Provider<UGCListRepository> uGCListRepositoryProvider;

  /**
   * Object graph for the test news list screen. It has no constructor that sets it up, so every
   * provider field stays null until initialize runs, and inject must not be called before that.
   */
  public final class TestComponentImpl implements TestComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<Context> provideContextProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public SchedulerModule schedulerModule;

    public TestModule testModule;

    public Provider<TestNewsListPresenter> testNewsListPresenterProvider;

    /**
     * Assignment order matters. Each factory receives the value a provider field holds at that
     * moment, so a provider must be assigned before any step that passes it on. Moving a step
     * above its inputs would hand a null provider to the factory. Reassigning one of these public
     * fields later does not reach dependents that were already built.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final TestModule module) {
      // A null module fails here with NullPointerException, before any provider field is assigned.
      this.testModule = Preconditions.checkNotNull(module);

      // Each nested component creates its own SchedulerModule. The IO and UI schedulers are
      // therefore cached per component instance, not shared between this component and the UGC
      // one.
      this.schedulerModule = new SchedulerModule();

      // DoubleCheck.provider caches the first result. Every later get() on this component returns
      // that same instance, and creation is lazy and thread-safe.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              TestModule_ProvideReadCacheUseCaseTransformerFactory.create(testModule));

      // The outer repository provider is read when this line runs. It must already be assigned on
      // the enclosing DaggerUserComponent, because an assignment made afterwards is not seen by
      // this factory.
      this.readCardCacheUseCaseProvider =
          DoubleCheck.provider(
              ReadCardCacheUseCase_Factory.create(
                  DaggerUserComponent.this.testingNewsListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));

      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              TestModule_ProvideRefreshUseCaseFactory.create(
                  testModule,
                  DaggerUserComponent.this.testingNewsListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              TestModule_ProvideLoadMoreUseCaseFactory.create(
                  testModule,
                  DaggerUserComponent.this.testingNewsListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      // Built only after the cache-read, refresh and load-more use case providers it wraps are in
      // place.
      this.provideRefreshPresenterProvider =
          DoubleCheck.provider(
              TestModule_ProvideRefreshPresenterFactory.create(
                  testModule,
                  readCardCacheUseCaseProvider,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider));

      this.provideRefreshDataProvider =
          DoubleCheck.provider(TestModule_ProvideRefreshDataFactory.create(testModule));

      // Cached, so the fragment, the ad feedback listener and the adapter below all get this one
      // presenter instance.
      this.testNewsListPresenterProvider =
          DoubleCheck.provider(
              TestNewsListPresenter_Factory.create(
                  provideRefreshPresenterProvider, provideRefreshDataProvider));

      this.provideContextProvider =
          DoubleCheck.provider(TestModule_ProvideContextFactory.create(testModule));

      // The raw Provider cast skips the generic type check. If the presenter does not match what
      // the factory expects, the mismatch surfaces as a ClassCastException when the value is used,
      // not at compile time.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) testNewsListPresenterProvider));

      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));

      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());

      // Receives the same cached presenter as the feedback listener, through the same unchecked
      // cast.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) testNewsListPresenterProvider));

      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());

      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

      // The list view gets the adapter provider itself. Because that provider is cached, the view
      // and the fragment's injected adapter are the same object.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(TestNewsListFragment fragment) {
      injectTestNewsListFragment(fragment);
    }

    /**
     * Injecting a second fragment through the same component instance gives it the same presenter,
     * list view and adapter as the first one, because all three providers are cached.
     */
    public final TestNewsListFragment injectTestNewsListFragment(TestNewsListFragment instance) {
      TestNewsListFragment_MembersInjector.injectPresenter(instance, testNewsListPresenterProvider.get());
      TestNewsListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      TestNewsListFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for the UGC screen. Its private constructor runs initialize, so an instance never
   * exists with unset providers.
   */
  public final class UGCComponentImpl implements UGCComponent {
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<Context> provideContextProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public SchedulerModule schedulerModule;

    public Provider<UGCAdapter> uGCAdapterProvider;

    public Provider<UGCLoadMoreUseCase> uGCLoadMoreUseCaseProvider;

    public UGCModule uGCModule;

    public Provider<UGCPresenter> uGCPresenterProvider;

    public Provider<UGCRefreshUseCase> uGCRefreshUseCaseProvider;

    public UGCTransformerModule uGCTransformerModule;

    public Provider<UGCUpdateUseCase> uGCUpdateUseCaseProvider;

    /**
     * Private, so only the enclosing component can create this class.
     */
    private UGCComponentImpl(UGCModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final UGCModule module) {
      // Same ordering rule as the test graph: a provider has to be assigned before it is passed to
      // a factory.
      this.schedulerModule = new SchedulerModule();

      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      // The increase and decrease ref-count use cases read the same outer repository provider.
      // That provider must already be assigned on the enclosing component when this runs.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      // Must come before the three transformer providers below, which capture this module
      // instance.
      this.uGCTransformerModule = new UGCTransformerModule();

      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(uGCTransformerModule));

      this.uGCRefreshUseCaseProvider =
          DoubleCheck.provider(
              UGCRefreshUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));

      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(uGCTransformerModule));

      this.uGCLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              UGCLoadMoreUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));

      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(uGCTransformerModule));

      this.uGCUpdateUseCaseProvider =
          DoubleCheck.provider(
              UGCUpdateUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));

      // The module is checked only here, after the scheduler, ref-count and use case providers are
      // built, since none of those read it. A null module throws at this point and leaves those
      // fields already assigned.
      this.uGCModule = Preconditions.checkNotNull(module);

      this.provideLifecycleOwnerProvider =
          DoubleCheck.provider(UGCModule_ProvideLifecycleOwnerFactory.create(uGCModule));

      // Needs the lifecycle owner provider from the module, so it has to come after the module
      // check and the step above.
      this.uGCPresenterProvider =
          DoubleCheck.provider(
              UGCPresenter_Factory.create(
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  uGCRefreshUseCaseProvider,
                  uGCLoadMoreUseCaseProvider,
                  uGCUpdateUseCaseProvider,
                  provideLifecycleOwnerProvider));

      this.provideContextProvider =
          DoubleCheck.provider(UGCModule_ProvideContextFactory.create(uGCModule));

      this.provideRefreshDataProvider =
          DoubleCheck.provider(UGCModule_ProvideRefreshDataFactory.create(uGCModule));

      // Receives the same cached presenter that injectUGCActivity hands to the activity.
      this.uGCAdapterProvider =
          DoubleCheck.provider(
              UGCAdapter_Factory.create(
                  provideContextProvider, provideRefreshDataProvider, uGCPresenterProvider));
    }

    @Override
    public void inject(UGCActivity activity) {
      injectUGCActivity(activity);
    }

    /**
     * The presenter is injected before the adapter. Both come from cached providers, so repeated
     * injection through one component yields the same pair.
     */
    public final UGCActivity injectUGCActivity(UGCActivity instance) {
      UGCActivity_MembersInjector.injectMUGCPresenter(instance, uGCPresenterProvider.get());
      UGCActivity_MembersInjector.injectUgcAdapter(instance, uGCAdapterProvider.get());
      return instance;
    }
  }

  public final class LikeHistoryComponentImpl implements LikeHistoryComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<LikeHistoryLoadMoreUseCase> likeHistoryLoadMoreUseCaseProvider;

    public LikeHistoryModule likeHistoryModule;

    public Provider<LikeHistoryPresenter> likeHistoryPresenterProvider;

    public Provider<LikeHistoryReadCacheUseCase> likeHistoryReadCacheUseCaseProvider;

    public Provider<LikeHistoryRefreshPresenter> likeHistoryRefreshPresenterProvider;

    public Provider<LikeHistoryRefreshUseCase> likeHistoryRefreshUseCaseProvider;

    public LikeHistoryTransformerModule likeHistoryTransformerModule;

    public Provider<LikeHistoryUpdateUseCase> likeHistoryUpdateUseCaseProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<Context> provideContextProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;
  }
}
