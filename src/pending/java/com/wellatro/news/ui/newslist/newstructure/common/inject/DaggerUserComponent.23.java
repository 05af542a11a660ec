package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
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
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdComponent;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideRefreshPresenterFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestingAdListRepository;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestComponent;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoComponent;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideRefreshPresenterFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListRepository_Factory;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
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

// Generated component that wires the providers and member injection for the test list screens.
public final class DaggerUserComponent implements UserComponent {
  public Provider<TestingAdListRepository> testingAdListRepositoryProvider;

  /**
   * One instance per ad-list screen. Every binding below except the fragment itself is wrapped in
   * DoubleCheck, so each object is built once per component instance and then reused. A second
   * fragment injected from the same instance would receive the same NewsRecyclerViewV2, adapter
   * and layout manager. A layout manager can be attached to only one RecyclerView, so each
   * fragment needs its own component instance.
   */
  public final class TestAdComponentImpl implements TestAdComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public TestAdModule testAdModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    public Provider<TestAdListPresenter> testAdListPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    private TestAdComponentImpl(TestAdModule testAdModuleParam) {
      initialize(testAdModuleParam);

    }

    /**
     * Each factory keeps the Provider references it is given at create time. Every provider must
     * therefore be assigned before any later line passes it on. Moving a line below one that uses
     * its field would hand a null provider to that factory.
     */
    public final void initialize(final TestAdModule testAdModuleParam) {
      this.testAdModule = Preconditions.checkNotNull(testAdModuleParam);
      // The SchedulerModule is created inline here and reused on the next line, so this line must
      // come first. Each component instance gets its own module, so io and ui schedulers are
      // cached per component rather than shared between screens.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(TestAdModule_ProvideReadCacheUseCaseTransformerFactory.create(testAdModule));
      // The repository provider is read from the outer component at this moment. If the outer
      // field is still null here, null is captured and the failure only appears when the use case
      // is first requested.
      this.readCardCacheUseCaseProvider = DoubleCheck.provider(ReadCardCacheUseCase_Factory.create(DaggerUserComponent.this.testingAdListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(TestAdModule_ProvideRefreshUseCaseFactory.create(testAdModule, DaggerUserComponent.this.testingAdListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(TestAdModule_ProvideLoadMoreUseCaseFactory.create(testAdModule, DaggerUserComponent.this.testingAdListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // The raw cast widens the generic type to what the factory parameter expects. Being
      // unchecked, it stops the compiler from verifying that the provided type fits.
      this.provideRefreshPresenterProvider = DoubleCheck.provider(TestAdModule_ProvideRefreshPresenterFactory.create(testAdModule, readCardCacheUseCaseProvider, provideRefreshUseCaseProvider, (Provider) provideLoadMoreUseCaseProvider));
      this.testAdListPresenterProvider = DoubleCheck.provider(TestAdListPresenter_Factory.create(provideRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(TestAdModule_ProvideContextFactory.create(testAdModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(TestAdModule_ProvideRefreshDataFactory.create(testAdModule));
      // The feedback listener receives the same cached presenter instance that is injected into
      // the fragment and the adapter.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) testAdListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, (Provider) adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // This adapter instance is the one passed into NewsRecyclerViewV2 below and also injected
      // into the fragment, so the list view and the fragment share one adapter.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, (Provider) advertisementReportProvider, (Provider) testAdListPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, (Provider) provideItemDecorationProvider));
    }

    @Override
    public void inject(TestAdListFragment object) {
      injectTestAdListFragment(object);
    }

    /**
     * The fields are set in order: presenter, list view, adapter. The first get() on each provider
     * builds its dependency chain; later calls return the cached objects.
     */
    public final TestAdListFragment injectTestAdListFragment(TestAdListFragment instance) {
      TestAdListFragment_MembersInjector.injectPresenter(instance, testAdListPresenterProvider.get());
      TestAdListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      TestAdListFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the ad-list component, but the list presenter is not cached here, so presenter
   * identity differs between consumers. The shared state is the cached RefreshPresenter
   * underneath.
   */
  public final class TestOppoComponentImpl implements TestOppoComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public TestOppoModule testOppoModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    /**
     * Held as the bare factory, without DoubleCheck, so every get() builds a new
     * TestOppoListPresenter.
     */
    public TestOppoListPresenter_Factory testOppoListPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    private TestOppoComponentImpl(TestOppoModule testOppoModuleParam) {
      initialize(testOppoModuleParam);

    }

    /**
     * Builds a new presenter on each call. It wraps the single cached RefreshPresenter of this
     * component, so all such presenters drive the same refresh state.
     */
    public final TestOppoListPresenter getTestOppoListPresenter() {
      return new TestOppoListPresenter(provideRefreshPresenterProvider.get());
    }

    public final void initialize(final TestOppoModule testOppoModuleParam) {
      this.testOppoModule = Preconditions.checkNotNull(testOppoModuleParam);
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(TestOppoModule_ProvideReadCacheUseCaseTransformerFactory.create(testOppoModule));
      // The repository factory is used here without a DoubleCheck wrapper. Nothing in this
      // component caches the repository, so the read-cache, refresh and load-more use cases are
      // each built from their own get() call.
      this.readCardCacheUseCaseProvider = DoubleCheck.provider(ReadCardCacheUseCase_Factory.create((Provider) TestingOppoListRepository_Factory.create(), provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(TestOppoModule_ProvideRefreshUseCaseFactory.create(testOppoModule, TestingOppoListRepository_Factory.create(), provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(TestOppoModule_ProvideLoadMoreUseCaseFactory.create(testOppoModule, TestingOppoListRepository_Factory.create(), provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideRefreshPresenterProvider = DoubleCheck.provider(TestOppoModule_ProvideRefreshPresenterFactory.create(testOppoModule, readCardCacheUseCaseProvider, provideRefreshUseCaseProvider, (Provider) provideLoadMoreUseCaseProvider));
      this.testOppoListPresenterProvider = TestOppoListPresenter_Factory.create(provideRefreshPresenterProvider);
      this.provideContextProvider = DoubleCheck.provider(TestOppoModule_ProvideContextFactory.create(testOppoModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(TestOppoModule_ProvideRefreshDataFactory.create(testOppoModule));
      // The listener receives a presenter built for it alone, not the instance injected into the
      // fragment. Because the listener itself is cached, that presenter is built once per
      // component.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) testOppoListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, (Provider) adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // As with the listener, the adapter gets its own presenter instance. The fragment, listener
      // and adapter hold three different presenter objects over one RefreshPresenter.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, (Provider) advertisementReportProvider, (Provider) testOppoListPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, (Provider) provideItemDecorationProvider));
    }

    @Override
    public void inject(TestingOppoListFragment object) {
      injectTestingOppoListFragment(object);
    }

    public final TestingOppoListFragment injectTestingOppoListFragment(TestingOppoListFragment instance) {
      // Calls getTestOppoListPresenter, so the fragment's presenter is a new object, separate from
      // those held by the adapter and the feedback listener.
      TestingOppoListFragment_MembersInjector.injectPresenter(instance, getTestOppoListPresenter());
      // The list view and the adapter come from cached providers, so the adapter inside
      // NewsRecyclerViewV2 is the same object injected on the next line.
      TestingOppoListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      TestingOppoListFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Declares the same binding fields as the other two list components, keyed to TestModule.
   */
  public final class TestComponentImpl implements TestComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public TestModule testModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    public Provider<TestNewsListPresenter> testNewsListPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    private TestComponentImpl(TestModule testModuleParam) {
      initialize(testModuleParam);

    }

  }
}
