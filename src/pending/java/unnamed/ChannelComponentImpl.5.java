package unnamed;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter;
import com.wellatro.thor.presentation.RefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

// Component that wires the per-screen subcomponents; each subcomponent builds its graph from scoped providers.
public final class ChannelComponentImpl implements ChannelComponent {
    /**
     * These providers belong to this outer component. The subcomponents are inner classes and pass
     * ChannelComponentImpl.this into their dependency lookups, so each subcomponent keeps a
     * reference to this instance and cannot be created without one.
     */
    public Provider<ReadingHistoryLocalDataSource> readingHistoryLocalDataSource;
    public Provider<ReadingHistoryRepository> readingHistoryRepository;
    public Provider<LikeHistoryLocalDataSource> likeHistoryLocalDataSource;
    public Provider<LikeHistoryRemoteDataSource> likeHistoryRemoteDataSource;
    public Provider<LikeHistoryRepository> likeHistoryRepository;
    public Provider<UgcRemoteDataSource> ugcRemoteDataSource;
    public Provider<UgcRepository> ugcRepository;
    public Provider<UgcLocalDataSource> ugcLocalDataSource;
    public Provider<PopularLocalDataSource> popularLocalDataSource;
    public Provider<PopularRemoteDataSource> popularRemoteDataSource;
    public Provider<PopularOfflineDataSource> popularOfflineDataSource;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelper;
    public Provider<PopularChannelRepository> popularChannelRepository;
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactory;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSource;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSource;
    public Provider<HotRemoteDataSource> hotRemoteDataSource;
    public Provider<HotOfflineDataSource> hotOfflineDataSource;
    public Provider<HotChannelRepository> hotChannelRepository;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSource;
    public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSource;
    public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSource;
    public Provider<KuaixunChannelRepository> kuaixunChannelRepository;
    public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSource;
    public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSource;
    public Provider<BoilPointListRepository> boilPointListRepository;
    public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactory;
    public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSource;
    public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSource;
    public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSource;
    /**
     * The field is named for a presenter config but holds a NewsListCacheRepository provider; wire
     * it by its type.
     */
    public Provider<NewsListCacheRepository> channelPresenterConfig;
    /**
     * The field is named for a channel but supplies TaskObservableFactory2; wire it by its type.
     */
    public Provider<TaskObservableFactory2> kuaishouChannelProvider;
    public Provider<ChannelRefreshConfig> channelRefreshConfig;

    /**
     * Subcomponent for TestNewsListFragment. Every binding is wrapped in DoubleCheck inside
     * initialize, so each component instance yields one shared object per binding.
     */
    public final class TestNewsListComponentImpl implements TestNewsListSubcomponent {
        /**
         * Read by the transformer, use-case, refresh and context factories in initialize, so it
         * has to be set before any of them are created.
         */
        public RefreshModule8 module;

        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider;
        public Provider<CardViewModel> cardViewModelProvider;
        public Provider<RepositoryUseCase2<Card, BaseModel, CardListBase<Card>>> repositoryUseCaseProvider;
        public Provider<BaseLoadMoreUseCase<Card, BaseModel, CardListBase<Card>>> loadMoreUseCaseProvider;
        public Provider<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> refreshPresenterProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<TestNewsListPresenter> presenterProvider;

        public Provider<Context> contextProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        /**
         * Each subcomponent creates its own SchedulerModule, so the scheduler providers here are
         * not shared with other subcomponents.
         */
        public SchedulerModule schedulerModule;

        /**
         * This only wires providers. No presenter, adapter or view exists until inject runs and
         * the first get() happens.
         */
        public TestNewsListComponentImpl(RefreshModule8 refreshModule) {

            initialize(refreshModule);
        }

        /**
         * Entry point: the fragment's fields are filled by injectTestNewsListFragment.
         */
        @Override
        public void inject(TestNewsListFragment fragment) {
            injectTestNewsListFragment(fragment);
        }

        /**
         * Assignment order matters. Java passes each provider field's current value into create(),
         * so a field that is still null there gets stored in that factory as null. Keep every
         * assignment below the providers it consumes.
         */
        public final void initialize(final RefreshModule8 refreshModule) {
            // checkNotNull throws NullPointerException on a null module, so a missing module fails
            // in the constructor before any provider is built.
            this.module = Preconditions.checkNotNull(refreshModule);
            this.schedulerModule = new SchedulerModule();
            // DoubleCheck delays the wrapped factory until the first get(), then returns that same
            // result for the life of this component.
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.transformersProvider = DoubleCheck.provider(
                    TransformerSetProvider.create(module));
            // Reads the two scheduler providers and the transformer set, so it must stay below all
            // three.
            this.cardViewModelProvider = DoubleCheck.provider(
                    CardViewModelFactory.create(getNewsDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            transformersProvider));
            this.repositoryUseCaseProvider = DoubleCheck.provider(
                    RepositoryUseCaseFactory2.create(module, getNewsDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    LoadMoreUseCaseFactory.create(module, getNewsDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // Built from the view model and the two use-case providers just above, which must
            // already be assigned.
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory5.create(
                                    module,
                                    cardViewModelProvider,
                                    repositoryUseCaseProvider,
                                    loadMoreUseCaseProvider));
            // Must come before presenterProvider, whose factory takes it.
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataProvider4.create(module));
            this.presenterProvider =
                    DoubleCheck.provider(
                            TestNewsListPresenterFactory.create(
                                    refreshPresenterProvider, refreshDataProvider));
            // Every view-side provider below reads this context, so it has to be assigned ahead of
            // them.
            this.contextProvider = DoubleCheck.provider(ContextFactory10.create(module));
            // The card helper, the delegate and the adapter all take presenterProvider. Because it
            // is scoped, they hold the same presenter the fragment receives.
            this.cardHelperProvider = DoubleCheck.provider(
                    CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            // Each subcomponent wraps its own CardListenerProvider3 factory, so the listener
            // belongs to this component only.
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            // Scoped, so the adapter handed to the list view and the adapter injected into the
            // fragment are one object.
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory4.create(contextProvider));
            // Needs all five providers above. The first get() here also builds the adapter,
            // delegate, card helper and presenter through them.
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * All three providers are scoped, so the order of these get() calls does not change which
         * objects the fragment receives. Returns the same instance it was given.
         */
        public final TestNewsListFragment injectTestNewsListFragment(TestNewsListFragment instance) {
            // The first get() builds the presenter graph, including the schedulers and use cases.
            TestNewsListMembersInjector.injectPresenter(instance, presenterProvider.get());
            TestNewsListMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            TestNewsListMembersInjector.injectNewsAdapter(instance, adapterProvider.get());
            return instance;
        }


    }

    /**
     * Same shape as the news-list component. Its dependencies come through
     * getTestDependencyProvider, and its presenter is built from the refresh presenter alone.
     */
    public final class TestAdListComponentImpl implements TestAdListSubcomponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider;
        public Provider<CardViewModel> cardViewModelProvider;
        public Provider<RepositoryUseCase2<Card, BaseModel, CardListBase<Card>>> repositoryUseCaseProvider;
        public Provider<BaseLoadMoreUseCase<Card, BaseModel, CardListBase<Card>>> loadMoreUseCaseProvider;
        public Provider<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> refreshPresenterProvider;
        public Provider<TestAdListPresenter> presenterProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;

        /**
         * Declaration order of fields has no effect; only the assignment order in initialize
         * matters.
         */
        public RefreshModule2 module;
        public SchedulerModule schedulerModule;


        /**
         * All wiring happens here. Nothing is instantiated until inject25 triggers the first
         * get().
         */
        public TestAdListComponentImpl(RefreshModule2 refreshModule) {

            initialize(refreshModule);
        }

        /**
         * Entry point for TestAdListFragment; it delegates to injectTestAdListFragment.
         */
        @Override
        public void inject25(TestAdListFragment fragment) {
            injectTestAdListFragment(fragment);
        }


        public final void initialize(final RefreshModule2 refreshModule) {
            // Checked before the transformer provider reads the field. A null module throws here,
            // inside the constructor.
            this.module = Preconditions.checkNotNull(refreshModule);
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            // The transformer set comes from this component's own module and DoubleCheck wrapper,
            // so it is not shared with the news-list component.
            this.transformersProvider = DoubleCheck.provider(
                    CardTransformersFactory.create(module));
            this.cardViewModelProvider = DoubleCheck.provider(
                    CardViewModelFactory.create(getTestDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            transformersProvider));
            this.repositoryUseCaseProvider = DoubleCheck.provider(
                    RepositoryUseCaseFactory.create(module, getTestDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    CardPresenterFactory.create(module, getTestDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory4.create(
                                    module,
                                    cardViewModelProvider,
                                    repositoryUseCaseProvider,
                                    loadMoreUseCaseProvider));
            // This presenter takes no RefreshData provider, which is why refreshDataProvider can
            // be assigned after it.
            this.presenterProvider =
                    DoubleCheck.provider(TestAdListPresenterFactory.create(refreshPresenterProvider));
            this.contextProvider = DoubleCheck.provider(ContextFactory4.create(module));
            // Must precede delegateProvider, which takes it.
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataFactory5.create(module));
            // The adapter is its one reader in initialize, so it only needs to be set before
            // adapterProvider.
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            this.cardHelperProvider = DoubleCheck.provider(
                    CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * All providers are scoped, so the list view holds the same adapter that is injected into
         * the fragment afterwards.
         */
        public final TestAdListFragment injectTestAdListFragment(TestAdListFragment instance) {
            TestAdListFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            TestAdListFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            TestAdListFragmentMembersInjector.injectNewsAdapter(instance, adapterProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for UGCActivity, built from a LifecycleModule. Its use cases are reached
     * through getCardDependencyProvider.
     */
    public final class UGCComponentImpl implements UGCSubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> readCacheTransformersProvider;
        public Provider<CardListUseCase> cardListUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<CardUpdateUseCase> cardUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<CardUseCase3> cardUseCaseProvider;
        public Provider<LifecycleOwner> lifecycleOwnerProvider;
        public Provider<UGCPresenter> ugcPresenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<UGCAdapter> ugcAdapterProvider;
        public SchedulerModule schedulerModule;

        /**
         * The module is stored inside initialize, after the use-case providers that do not need
         * it.
         */
        public UGCComponentImpl(LifecycleModule lifecycleModule) {

            initialize(lifecycleModule);
        }

        @Override
        public void inject(UGCActivity activity) {
            injectUgcCActivity(activity);
        }

        /**
         * Unlike the test components, the module check comes late here. The scheduler, use-case
         * and transformer providers above it never read lifecycleModule.
         */
        public final void initialize(final LifecycleModule lifecycleModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ChannelLoadUseCaseFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ComponentFactory3.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // Assigned before the three transformer providers that read it. The field itself is
            // declared at the end of the class, which is legal in Java.
            this.transformerModule = new TransformerModule();
            // Each transformer set comes from a different factory on the same module. Keep each
            // set paired with the use case that takes it.
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    TransformerSetFactory4.create(transformerModule));
            this.cardListUseCaseProvider = DoubleCheck.provider(
                    WorkerFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    TransformerSetFactory3.create(transformerModule));
            this.cardUpdateUseCaseProvider = DoubleCheck.provider(
                    RefreshWorkerFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(
                    ObservableTransformerSetFactory2.create(transformerModule));
            this.cardUseCaseProvider = DoubleCheck.provider(
                    ListTransformerPresenterFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            updateTransformersProvider));
            // Stored right before its first reader. A provider that reads this.lifecycleModule and
            // is moved above this line would receive a null field. A null argument throws
            // NullPointerException here.
            this.lifecycleModule = Preconditions.checkNotNull(lifecycleModule);
            this.lifecycleOwnerProvider = DoubleCheck.provider(
                    LifecycleOwnerFactory.create(this.lifecycleModule));
            // Takes all five use cases and the lifecycle owner, so it must stay below every one of
            // them.
            this.ugcPresenterProvider =
                    DoubleCheck.provider(
                            UGCPresenterFactory.create(
                                    increaseRefCountUseCaseProvider,
                                    decreaseRefCountUseCaseProvider,
                                    cardListUseCaseProvider,
                                    cardUpdateUseCaseProvider,
                                    cardUseCaseProvider,
                                    lifecycleOwnerProvider));
            // Context and RefreshData are both read from lifecycleModule, so they must follow its
            // assignment.
            this.contextProvider = DoubleCheck.provider(LifecycleContextFactory.create(this.lifecycleModule));
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataFactory4.create(this.lifecycleModule));
            // The adapter receives the same scoped presenter that the activity is given.
            this.ugcAdapterProvider =
                    DoubleCheck.provider(
                            UGCAdapterFactory.create(
                                    contextProvider, refreshDataProvider, ugcPresenterProvider));
        }

        /**
         * Fetching the presenter first builds it. The adapter's get() then reuses that cached
         * presenter instead of building a second one.
         */
        public final UGCActivity injectUgcCActivity(UGCActivity instance) {
            UGCActivityMembersInjector.injectUGCPresenter(instance, ugcPresenterProvider.get());
            UGCActivityMembersInjector.injectUgcAdapter(instance, ugcAdapterProvider.get());
            return instance;
        }

        /**
         * These fields are declared after the methods but are still assigned in initialize before
         * any reader uses them.
         */
        public TransformerModule transformerModule;
        public LifecycleModule lifecycleModule;
    }

    /**
     * Subcomponent for LikeHistoryFragment. Four list use cases feed the refresh presenter, and
     * the presenter adds the two ref-count use cases.
     */
    public final class LikeHistoryComponentImpl implements LikeHistorySubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<CardReadCacheUseCase> cardReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> refreshTransformersProvider;
        public Provider<CardRefreshUseCase2> cardRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<CardRefreshUseCase7> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<LikeHistoryCardUseCase> updateUseCaseProvider;
        public Provider<LikeHistoryRefreshPresenter> refreshPresenterProvider;
        public Provider<LikeHistoryPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public SchedulerModule schedulerModule;
        public CardTransformersModule cardTransformersModule;
        /**
         * Same name as the parameter of the constructor and of initialize. Inside initialize, only
         * this.refreshModule refers to this field.
         */
        public RefreshModule4 refreshModule;

        public LikeHistoryComponentImpl(RefreshModule4 refreshModule) {

            initialize(refreshModule);
        }

        @Override
        public void inject34(LikeHistoryFragment fragment) {
            injectLikeHistoryFragment(fragment);
        }

        /**
         * The refreshModule field stays null until it is assigned below, so any provider that
         * needs the module must come after that assignment. The providers above it take only
         * schedulers, the dependency lookup and cardTransformersModule.
         */
        public final void initialize(final RefreshModule4 refreshModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ChannelLoadUseCaseFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ComponentFactory3.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // Source of the four transformer sets below. Each set goes to exactly one use case.
            this.cardTransformersModule = new CardTransformersModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    ReadCacheTransformersFactory.create(cardTransformersModule));
            this.cardReadCacheUseCaseProvider = DoubleCheck.provider(
                    ListPresenterFactory2.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(
                    LikeHistoryTransformersFactory.create(cardTransformersModule));
            this.cardRefreshUseCaseProvider = DoubleCheck.provider(
                    CardListPresenterFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    ObservableTransformersFactory.create(cardTransformersModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    ListViewModelFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(
                    CardTransformerSetFactory6.create(cardTransformersModule));
            this.updateUseCaseProvider = DoubleCheck.provider(
                    LikeHistoryCardUseCaseFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            updateTransformersProvider));
            // Needs all four use-case providers, so it stays after the last of them.
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            LikeHistoryRefreshPresenterFactory.create(
                                    cardReadCacheUseCaseProvider,
                                    cardRefreshUseCaseProvider,
                                    loadMoreUseCaseProvider,
                                    updateUseCaseProvider));
            // The card helper, the adapter and the fragment all receive this scoped presenter, so
            // they share one instance.
            this.presenterProvider =
                    DoubleCheck.provider(
                            LikeHistoryPresenterFactory.create(
                                    increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, refreshPresenterProvider));
            // Null-checked and stored here. Every factory below that reads this.refreshModule
            // depends on this assignment coming first.
            this.refreshModule = Preconditions.checkNotNull(refreshModule);
            this.contextProvider = DoubleCheck.provider(ContextFactory7.create(
                    this.refreshModule));
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataProvider3.create(this.refreshModule));
            this.cardHelperProvider = DoubleCheck.provider(
                    CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * The presenter, list view and adapter are all scoped. The list view therefore wraps the
         * same adapter that is injected next.
         */
        public final LikeHistoryFragment injectLikeHistoryFragment(LikeHistoryFragment instance) {
            LikeHistoryFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            LikeHistoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            LikeHistoryFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ReadingHistoryFragment. It uses ReadingHistoryAdapter in place of
     * CardListAdapter, and its layout manager and animator come from RecyclerViewModule2.
     */
    public final class ReadingHistoryComponentImpl implements ReadingHistorySubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> readCacheTransformersProvider;
        public Provider<RefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<ReadingHistoryUseCase> loadMoreUseCaseProvider;
        public Provider<ReadingHistoryRefreshPresenter> refreshPresenterProvider;

        public Provider<ReadingHistoryPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<ReadingHistoryAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public SchedulerModule schedulerModule;
        public ReadingHistoryTransformersModule transformersModule;
        public ReadingHistoryDataModule readingHistoryModule;
        public ReadingHistoryDataFactory readingHistoryDataFactory;
        public RecyclerViewModule2 recyclerViewModule;

        /**
         * All wiring happens in initialize. Nothing is instantiated until the fragment is
         * injected.
         */
        public ReadingHistoryComponentImpl(ReadingHistoryDataModule readingHistoryModule) {

            initialize(readingHistoryModule);
        }

        @Override
        public void inject(ReadingHistoryFragment fragment) {
            injectReadingHistoryFragment(fragment);
        }

        /**
         * The module is checked and stored only after the use-case and presenter providers, none
         * of which read it.
         */
        public final void initialize(final ReadingHistoryDataModule readingHistoryModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            // Both transformer sets come from this module. The read-cache set feeds
            // refreshUseCaseProvider and the load-more set feeds loadMoreUseCaseProvider.
            this.transformersModule = new ReadingHistoryTransformersModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    ReadingHistoryTransformersFactory.create(transformersModule));
            this.refreshUseCaseProvider = DoubleCheck.provider(
                    ImmerseTopicPresenterFactory.create(getReadingDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    CardTransformersFactory3.create(transformersModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    ReadingHistoryUseCaseFactory.create(getReadingDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.refreshPresenterProvider =
                    DoubleCheck.provider(ReadingHistoryRefreshPresenter_Factory.create(refreshUseCaseProvider, loadMoreUseCaseProvider));
            this.presenterProvider =
                    DoubleCheck.provider(ReadingHistoryPresenterFactory.create(refreshPresenterProvider));
            // Must precede contextProvider, which reads this.readingHistoryModule. A null argument
            // throws NullPointerException here.
            this.readingHistoryModule = Preconditions.checkNotNull(readingHistoryModule);
            this.contextProvider =
                    DoubleCheck.provider(
                            ReadingHistoryContextFactory.create(this.readingHistoryModule));
            // Unscoped: the adapter provider below is the one that caches
            this.readingHistoryDataFactory = ReadingHistoryDataFactory.create(contextProvider);
            this.adapterProvider =
                    DoubleCheck.provider(ReadingHistoryAdapterFactory.create(readingHistoryDataFactory));
            // Created here for the layout manager and the item animator. The item decoration takes
            // only the context.
            this.recyclerViewModule = new RecyclerViewModule2();
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory3.create(recyclerViewModule, contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorProvider4.create(recyclerViewModule));
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * The adapter is fetched before the list view. Both are scoped, so the list view gets the
         * adapter already injected.
         */
        public final ReadingHistoryFragment injectReadingHistoryFragment(ReadingHistoryFragment instance) {
            ReadingHistoryFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            ReadingHistoryFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
            ReadingHistoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for PushHistoryFragment. It mirrors the like-history wiring, using the
     * push-history use cases and getPushDependencyProvider.
     */
    public final class PushHistoryComponentImpl implements PushHistorySubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<PushHistoryReadUseCase> readUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> refreshTransformersProvider;
        public Provider<PushHistoryListUseCase> listUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<PushHistoryLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<PushHistoryCardUseCase> updateUseCaseProvider;
        public Provider<PushHistoryRefreshPresenter> refreshPresenterProvider;
        public Provider<PushHistoryPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public SchedulerModule schedulerModule;

        /**
         * Wiring only. Graph construction waits for inject19 and the first get().
         */
        public PushHistoryComponentImpl(RefreshDataModule refreshDataModule) {

            initialize(refreshDataModule);
        }

        @Override
        public void inject19(PushHistoryFragment fragment) {
            injectPushHistoryFragment(fragment);
        }

        public final void initialize(final RefreshDataModule refreshDataModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ChannelLoadUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ComponentFactory3.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // The field is declared at the end of the class. It is assigned here, before the four
            // transformer providers that read it.
            this.transformerModule = new PushHistoryTransformersModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    PushHistoryTransformersFactory.create(transformerModule));
            this.readUseCaseProvider = DoubleCheck.provider(
                    PushHistoryReadCacheFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(
                    CardTransformerSetFactory2.create(transformerModule));
            this.listUseCaseProvider = DoubleCheck.provider(
                    PushHistoryListUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    CardTransformersFactory2.create(transformerModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    PushHistoryLoadMoreUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(
                    CardTransformersFactory4.create(transformerModule));
            this.updateUseCaseProvider = DoubleCheck.provider(
                    PushHistoryCardUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            updateTransformersProvider));
            // Needs the read, list, load-more and update providers, so it stays below all four.
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            PushHistoryRefreshPresenter_Factory.create(
                                    readUseCaseProvider,
                                    listUseCaseProvider,
                                    loadMoreUseCaseProvider,
                                    updateUseCaseProvider));
            // The card helper, the adapter and the fragment share this scoped presenter.
            this.presenterProvider =
                    DoubleCheck.provider(
                            PushHistoryPresenterFactory.create(
                                    increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, refreshPresenterProvider));
            // Stored before the context and RefreshData providers, which read
            // this.refreshDataModule rather than the parameter. A null argument throws here.
            this.refreshDataModule = Preconditions.checkNotNull(refreshDataModule);
            this.contextProvider =
                    DoubleCheck.provider(
                            PushHistoryContextFactory.create(this.refreshDataModule));
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataProvider2.create(this.refreshDataModule));
            this.cardHelperProvider =
                    DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider =
                    DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider =
                    DoubleCheck.provider(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * Every provider is scoped, so the list view's adapter and the injected adapter are the
         * same object.
         */
        public final PushHistoryFragment injectPushHistoryFragment(PushHistoryFragment instance) {
            PushHistoryFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            PushHistoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            PushHistoryFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
            return instance;
        }

        public PushHistoryTransformersModule transformerModule;
        public RefreshDataModule refreshDataModule;
    }

    /**
     * Subcomponent for the video channel. Besides the list-view providers, it holds channel data,
     * a channel repository and an io scheduler.
     */
    public final class VideoChannelComponentImpl implements VideoChannelComponent {
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule normalTransformerModule;
        public Provider<ChannelData> channelData;
        public Provider<NormalChannelRepository> normalChannelRepository;
        /**
         * Named ioScheduler rather than ioSchedulerProvider, but it is still a Provider, so it
         * must be read with get().
         */
        public Provider<Scheduler> ioScheduler;

    }
}
