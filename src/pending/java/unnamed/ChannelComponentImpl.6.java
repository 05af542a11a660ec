package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.stock.OptionalStockAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Outer component holding the providers that the per-channel inner components share. Each inner
 * component reads the normal-channel data sources from here and builds its own ChannelData,
 * repository, presenter and list view on top.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    /**
     * The fields are public because the inner components and the static accessors they call must
     * reach them. Each must be assigned before any inner component is constructed, because those
     * components capture the values at construction time.
     */
    public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;
    public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<PopularChannelRepository> popularChannelRepositoryProvider;
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;
    public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;
    public Provider<HotChannelRepository> hotChannelRepositoryProvider;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;
    public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;
    public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;
    public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;
    public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;
    public Provider<BoilPointListRepository> boilPointListRepositoryProvider;
    public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;
    public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;
    public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;
    public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;
    public Provider<NewsListCacheRepository> newsListCacheRepositoryProvider;
    public Provider<TaskObservableFactory2> taskObservableFactoryProvider;
    public Provider<ChannelRefreshConfig> channelRefreshConfigProvider;
    public Provider<ChannelHeaderProvider> channelHeaderProviderProvider;
    public Provider<ChannelFooterProvider> channelFooterProviderProvider;
    public Provider<CardCacheLoader> cardCacheLoaderProvider;
    public Provider<ChannelAdapterProvider> channelAdapterProviderProvider;
    public Provider<CardListRepository2> cardListRepositoryProvider;
    public Provider<ChannelCardCache> channelCardCacheProvider;
    public Provider<AlbumTaskSource> albumTaskSourceProvider;
    public Provider<ChannelItemProvider> channelItemProviderProvider;

    /**
     * Graph for a stock channel fragment. It wires an OptionalStockAdapter and
     * StockChannelTransformerModule where the video component uses a CardListAdapter and
     * NormalChannelTransformerModule.
     */
    public final class StockChannelComponentImpl implements StockChannelComponent {
        public ChannelModule channelModule;

        public SchedulerModule schedulerModule;

        public StockChannelTransformerModule stockChannelTransformerModule;

        public RecyclerViewModule2 recyclerViewModule;

        public Provider<ChannelData> channelData;

        public Provider<NormalChannelRepository> normalChannelRepository;

        public Provider<Scheduler> ioScheduler;

        public Provider<NotifyListUpdateUseCase2> channelDataRepository;

        public Provider<Scheduler> uiScheduler;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;

        public Provider<ImpressionTracker> impressionTracker;

        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCase;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<StockChannelPresenter> stockChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<OptionalStockAdapter> stockAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

        /**
         * All wiring happens eagerly in the constructor, but no object behind a provider is built
         * until inject runs.
         */
        public StockChannelComponentImpl(ChannelModule channelModuleParam) {

            initialize(channelModuleParam);
        }

        /**
         * Assignment order is load-bearing. Each create call receives the current value of the
         * fields passed to it. Moving a line above the assignment of a field it reads would hand
         * that factory a null Provider, and the failure would only surface later, when get() is
         * first called.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module fails here with a NullPointerException, so no partially wired
            // component is ever returned.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // DoubleCheck.provider memoizes: the first get() builds the value and every later
            // get() on this wrapper returns that same object. Since the wrappers live in fields of
            // this component, each ChannelData, repository, presenter and adapter is a single
            // instance per component instance, not per get() call.
            this.channelData =
                    DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository is the only graph node that mixes scopes: channelData comes from this
            // component's ChannelModule, while the factory, local, remote, offline and helper
            // providers are read from the enclosing ChannelComponentImpl instance. That is why
            // this class is an inner class bound to ChannelComponentImpl.this.
            this.normalChannelRepository =
                    DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                            channelData,
                            ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            // Each component creates its own SchedulerModule, so the two scheduler providers below
            // are memoized per component and not shared across channels.
            this.schedulerModule = new SchedulerModule();
            // ioScheduler must be assigned before channelDataRepository, impressionTracker,
            // notifyListUpdateUseCase and every use case, because all of them receive it.
            this.ioScheduler =
                    DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.channelDataRepository =
                    DoubleCheck.provider(ChannelDataRepositoryFactory.create(normalChannelRepository, ioScheduler));
            // uiScheduler can be assigned after channelDataRepository because that factory only
            // receives normalChannelRepository and ioScheduler.
            this.uiScheduler = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            // increaseRefCountUseCase and decreaseRefCountUseCase receive the same repository and
            // scheduler pair. They differ only in the factory used, ChannelLoadUseCaseFactory
            // versus ComponentFactory3.
            this.increaseRefCountUseCase =
                    DoubleCheck.provider(
                            ChannelLoadUseCaseFactory.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            this.decreaseRefCountUseCase =
                    DoubleCheck.provider(
                            ComponentFactory3.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            // This is the only use case here built from the ChannelModule instead of the
            // repository, so it does not depend on normalChannelRepository.
            this.impressionTracker =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule, ioScheduler));
            this.notifyListUpdateUseCase =
                    DoubleCheck.provider(
                            ViewedIdsReporterFactory.create(normalChannelRepository, ioScheduler));
            // A fresh module per component. Its transformer-set providers must be assigned before
            // the use cases that consume them.
            this.stockChannelTransformerModule = new StockChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule));
            // Each use case follows the same pattern, receiving the repository, uiScheduler,
            // ioScheduler and its own transformer set. Swapping two transformer-set arguments
            // would still compile only where the set types match, as the refresh, load-more and
            // get-list sets all do.
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule, channelData));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule, channelData));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideGetListUseCaseTransformerProvider));
            // All five use cases must already be assigned, since their providers are captured
            // here.
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    normalReadCacheUseCaseProvider,
                                    normalChannelRefreshUseCaseProvider,
                                    normalChannelLoadMoreUseCaseProvider,
                                    normalChannelUpdateUseCaseProvider,
                                    normalChannelGetListUseCaseProvider));
            // normalRefreshPresenterProvider is passed as a Provider, not as a built instance. The
            // refresh presenter and its five use cases are therefore only built when the stock
            // presenter factory asks for them.
            this.stockChannelPresenterProvider =
                    DoubleCheck.provider(
                            StockChannelPresenter_Factory.create(
                                    channelData,
                                    channelDataRepository,
                                    increaseRefCountUseCase,
                                    decreaseRefCountUseCase,
                                    impressionTracker,
                                    notifyListUpdateUseCase,
                                    normalRefreshPresenterProvider));
            // Context and RefreshData both come from the ChannelModule passed to the constructor,
            // so they reflect whichever module created this component.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // provideContextProvider and provideRefreshDataProvider must be assigned above, or the
            // adapter factory would capture nulls.
            this.stockAdapterProvider = DoubleCheck.provider(
                    StockAdapterFactory.create(provideContextProvider, provideRefreshDataProvider));
            // The stock channel builds its layout manager and item animator through a
            // RecyclerViewModule2 instance. The video channel builds the same pieces without a
            // module.
            this.recyclerViewModule = new RecyclerViewModule2();
            this.layoutManagerProvider =
                    DoubleCheck.provider(
                            LayoutManagerFactory3.create(recyclerViewModule, provideContextProvider));
            this.itemAnimatorProvider =
                    DoubleCheck.provider(ItemAnimatorProvider4.create(recyclerViewModule));
            // The item decoration depends only on the context, not on RecyclerViewModule2.
            this.itemDecorationProvider =
                    DoubleCheck.provider(ItemDecorationFactory.create(provideContextProvider));
            // This must come after the adapter, layout manager, animator and decoration, because
            // all four providers are captured here.
            this.newsRecyclerViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    provideContextProvider,
                                    stockAdapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * Calling get() here is what first builds the presenter and list view along with
         * everything they depend on. Injecting a second fragment through the same component hands
         * it the very same presenter, list view and adapter objects that the first fragment holds.
         */
        public final StockChannelFragment injectStockChannelFragment(StockChannelFragment instance) {
            // Injection order is presenter, then list view, then adapter. Each get() builds its
            // subgraph on first use, so the presenter graph is built before the view graph.
            BaseChannelFragment_MembersInjector.injectPresenter(
                    instance, stockChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, stockAdapterProvider.get());
            return instance;
        }

        /**
         * Delegates to injectStockChannelFragment and discards the returned instance, which is the
         * same object passed in.
         */
        @Override
        public void inject(StockChannelFragment stockChannelFragment) {
            injectStockChannelFragment(stockChannelFragment);
        }
    }

    /**
     * Graph for a video channel fragment. It differs from the stock graph in its transformer
     * module, in the advertisement helper and delegate, and in a CardListAdapter that is tied to
     * the presenter.
     */
    public final class VideoChannelComponentImpl implements VideoChannelComponent {
        public ChannelModule channelModule;

        public SchedulerModule schedulerModule;

        public NormalChannelTransformerModule normalChannelTransformerModule;

        public Provider<ChannelData> channelData;

        public Provider<NormalChannelRepository> normalChannelRepository;

        public Provider<Scheduler> ioScheduler;

        public Provider<NotifyListUpdateUseCase2> channelDataRepository;

        public Provider<Scheduler> uiScheduler;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;

        public Provider<ImpressionTracker> impressionTracker;

        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCase;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<VideoChannelPresenter> videoChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<CardListener> providesCardListenerProvider;

        public Provider<CardListAdapter> cardListAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

        /**
         * As in the stock component, everything is wired up front but built lazily on the first
         * inject.
         */
        public VideoChannelComponentImpl(ChannelModule channelModuleParam) {

            initialize(channelModuleParam);
        }

        /**
         * The same ordering rule applies: every field passed to a create call must be assigned on
         * an earlier line.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // Fails fast with a NullPointerException on a null module.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.channelData =
                    DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // channelData comes from this component; the normal-channel data sources come from the
            // enclosing component.
            this.normalChannelRepository =
                    DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                            channelData,
                            ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            this.schedulerModule = new SchedulerModule();
            this.ioScheduler =
                    DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.channelDataRepository =
                    DoubleCheck.provider(ChannelDataRepositoryFactory.create(normalChannelRepository, ioScheduler));
            this.uiScheduler = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCase =
                    DoubleCheck.provider(
                            ChannelLoadUseCaseFactory.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            this.decreaseRefCountUseCase =
                    DoubleCheck.provider(
                            ComponentFactory3.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            this.impressionTracker =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule, ioScheduler));
            this.notifyListUpdateUseCase =
                    DoubleCheck.provider(
                            ViewedIdsReporterFactory.create(normalChannelRepository, ioScheduler));
            // A fresh NormalChannelTransformerModule per component. The video channel does not use
            // StockChannelTransformerModule.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            // Unlike the stock channel, every transformer set in the video channel is built from
            // both the module and channelData. Each use case's transformers can therefore depend
            // on the channel this component serves.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideGetListUseCaseTransformerProvider));
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    normalReadCacheUseCaseProvider,
                                    normalChannelRefreshUseCaseProvider,
                                    normalChannelLoadMoreUseCaseProvider,
                                    normalChannelUpdateUseCaseProvider,
                                    normalChannelGetListUseCaseProvider));
            this.videoChannelPresenterProvider =
                    DoubleCheck.provider(
                            VideoChannelPresenter_Factory.create(
                                    channelData,
                                    channelDataRepository,
                                    increaseRefCountUseCase,
                                    decreaseRefCountUseCase,
                                    impressionTracker,
                                    notifyListUpdateUseCase,
                                    normalRefreshPresenterProvider));
            // Context must be assigned before the advertisement helper, layout manager and item
            // decoration, which all receive it.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            this.advertisementCardHelperProvider = DoubleCheck
                    .provider(
                            CardRefreshPresenterFactory.create(provideContextProvider, videoChannelPresenterProvider));
            // The delegate needs the refresh data, the context and the helper. The helper must
            // therefore be assigned first, which means the presenter must be assigned before that.
            this.advertisementDelegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    provideRefreshDataProvider, provideContextProvider, advertisementCardHelperProvider));
            // SingletonFactory3 takes no inputs. Wrapping it in DoubleCheck here still yields only
            // one CardListener per component instance, whatever the factory itself returns.
            this.providesCardListenerProvider =
                    DoubleCheck.provider(SingletonFactory3.create());
            this.cardListAdapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    advertisementDelegateProvider,
                                    providesCardListenerProvider,
                                    videoChannelPresenterProvider));
            // Built from the context alone, with no RecyclerViewModule2 involved.
            this.layoutManagerProvider =
                    DoubleCheck.provider(
                            LayoutManagerFactory5.create(provideContextProvider));
            this.itemAnimatorProvider =
                    DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider =
                    DoubleCheck.provider(ItemDecorationFactory4.create(provideContextProvider));
            this.newsRecyclerViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    provideContextProvider,
                                    cardListAdapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * The first call builds the video presenter, the advertisement helper and delegate, the
         * adapter and the list view. Later calls on this component reuse them.
         */
        public final VideoChannelFragment injectVideoChannelFragment(VideoChannelFragment instance) {
            BaseChannelFragment_MembersInjector.injectPresenter(
                    instance, videoChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
            return instance;
        }

        /**
         * Delegates to injectVideoChannelFragment and discards the returned instance, which is the
         * same object passed in.
         */
        @Override
        public void inject(VideoChannelFragment VideoChannelFragment) {
            injectVideoChannelFragment(VideoChannelFragment);
        }
    }

    /**
     * Declares the same provider slots as the video component, but with a
     * ThemeChannelTransformerModule and a ThemeChannelPresenter in place of the video-specific
     * types.
     */
    public final class ThemeChannelComponentImpl implements ThemeChannelComponent {
        public ChannelModule channelModule;

        public SchedulerModule schedulerModule;

        public ThemeChannelTransformerModule themeChannelTransformerModule;

        public Provider<ChannelData> channelData;

        public Provider<NormalChannelRepository> normalChannelRepository;

        public Provider<Scheduler> ioScheduler;

        public Provider<NotifyListUpdateUseCase2> channelDataRepository;

        public Provider<Scheduler> uiScheduler;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;

        public Provider<ImpressionTracker> impressionTracker;

        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCase;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<ThemeChannelPresenter> themeChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<CardListener> providesCardListenerProvider;

        public Provider<CardListAdapter> cardListAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
    }
}
