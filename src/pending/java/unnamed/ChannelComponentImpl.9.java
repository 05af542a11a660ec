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
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Root component for the channel lists. It keeps the providers that the nested per-channel
 * components share. The nested components are inner, non-static classes, so each one reaches its
 * repository through the instance that created it (ChannelComponentImpl.this), and two nested
 * components built from the same instance draw on the same repository provider field.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    /**
     * One provider field per shared dependency. The nested components read the repository ones
     * through static accessors, such as getBoilPointListRepositoryProvider, and never assign them.
     */
    public cz6<ChannelHeaderProvider> channelHeaderProviderProvider;
    public cz6<ChannelFooterProvider> channelFooterProviderProvider;
    public cz6<CardCacheLoader> cardCacheLoaderProvider;
    public cz6<ChannelAdapterProvider> channelAdapterProviderProvider;
    public cz6<CardListRepository2> cardListRepository2Provider;
    public cz6<ChannelCardCache> channelCardCacheProvider;
    public cz6<AlbumTaskSource> albumTaskSourceProvider;
    public cz6<ChannelItemProvider> channelItemProviderProvider;
    public cz6<PopularLocalDataSource> popularLocalDataSourceProvider;
    public cz6<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public cz6<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public cz6<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public cz6<PopularChannelRepository> popularChannelRepositoryProvider;
    public cz6<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;
    public cz6<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public cz6<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public cz6<HotRemoteDataSource> hotRemoteDataSourceProvider;
    public cz6<HotOfflineDataSource> hotOfflineDataSourceProvider;
    public cz6<HotChannelRepository> hotChannelRepositoryProvider;
    public cz6<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    public cz6<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;
    public cz6<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;
    public cz6<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;
    public cz6<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;
    public cz6<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;
    public cz6<BoilPointListRepository> boilPointListRepositoryProvider;
    public cz6<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;
    public cz6<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;
    public cz6<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;
    public cz6<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;
    public cz6<KuaiXunStateSource> kuaiXunStateSourceProvider;
    public cz6<KuaiXunHeaderSource> kuaiXunHeaderSourceProvider;
    public cz6<KuaiXunFooterSource> kuaiXunFooterSourceProvider;

    /**
     * Wiring for the boil-point list channel. Every use case here gets its repository from the
     * same outer accessor, so the view, operation, state, read-cache, refresh, load-more and
     * update paths all work on one repository provider.
     */
    public final class BoilPointListComponentImpl implements BoilPointListComponent {
        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;
        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public BoilPointListTransformerModule transformerModule;
        public cz6<ChannelData> channelDataProvider;
        public cz6<Scheduler> postSchedulerProvider;
        public cz6<ChannelViewUseCase> channelViewUseCaseProvider;
        public cz6<Scheduler> workSchedulerProvider;
        public cz6<ChannelCardOperationUseCase> channelCardOperationUseCaseProvider;
        public cz6<ChannelCardStateUseCase> channelCardStateUseCaseProvider;
        public cz6<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public cz6<Set<ObservableTransformer<CachedListResponse<Card>, CachedListResponse<Card>>>> readCacheTransformersProvider;
        public cz6<BoilPointListReadCacheUseCase> readCacheUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public cz6<BoilPointListRefreshUseCase> refreshUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public cz6<BoilPointListLoadMoreUseCase> loadMoreUseCaseProvider;
        public cz6<Set<ObservableTransformer<UpdateListResponse<Card>, UpdateListResponse<Card>>>> updateTransformersProvider;
        public cz6<BoilPointListUpdateUseCase> updateUseCaseProvider;
        public cz6<BoilPointListRefreshPresenter> refreshPresenterProvider;
        public cz6<BoilPointListPresenter> presenterProvider;
        public cz6<Context> contextProvider;
        public cz6<RefreshData> refreshDataProvider;
        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;
        public cz6<AdvertisementDelegate> advertisementDelegateProvider;
        public cz6<CardListener> cardListenerProvider;
        public cz6<CardListAdapter> cardListAdapterProvider;

        /**
         * Runs once, from the constructor. Each factory call receives the current value of the
         * fields passed to it, so every field must be assigned before the line that passes it. A
         * field passed while still unassigned is captured as null and is not picked up later. Keep
         * this order when adding or moving lines.
         */
        public final void initialize(ChannelModule module) {
            // The module is stored first because the channel data, viewed-ids, context and
            // refresh-data factories below all take channelModule.
            channelModule = sx6.a(module);
            // Channel data is needed early: all four transformer sets and the presenter take it.
            channelDataProvider = px6.a(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // A new scheduler module is created for each component instance. Both the post and the
            // work scheduler below come from it.
            schedulerModule = new SchedulerModule();
            postSchedulerProvider = px6.a(SchedulerModule_ProvidePostSchedulerFactory.create(schedulerModule));
            // The view use case takes only the post scheduler. The operation, state and list use
            // cases below take the work scheduler as well, so the work scheduler has to be created
            // before them but not before this line.
            channelViewUseCaseProvider = px6.a(ChannelViewUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), postSchedulerProvider));
            workSchedulerProvider = px6.a(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            channelCardOperationUseCaseProvider = px6.a(ChannelCardOperationUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            channelCardStateUseCaseProvider = px6.a(ChannelCardStateUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            // Reporting viewed ids depends on the channel module and the post scheduler only, not
            // on the repository.
            reportViewedIdsUseCaseProvider = px6.a(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, postSchedulerProvider));
            // Each component instance also gets its own transformer module. All four transformer
            // sets are built from it and from the same channel data.
            transformerModule = new BoilPointListTransformerModule();
            readCacheTransformersProvider = px6.a(BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = px6.a(BoilPointListReadCacheUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    readCacheTransformersProvider));
            // The refresh and load-more transformer sets have the same generic type. Swapping
            // them, here or in the use case factories, still compiles and silently runs the wrong
            // transformers on each path.
            refreshTransformersProvider = px6.a(BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            // Argument order for each list use case is repository, work scheduler, post scheduler,
            // transformer set.
            refreshUseCaseProvider = px6.a(BoilPointListRefreshUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = px6.a(BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = px6.a(BoilPointListLoadMoreUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = px6.a(BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = px6.a(BoilPointListUpdateUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    updateTransformersProvider));
            // The refresh presenter needs all four list use cases, so it can only be built after
            // the update use case.
            refreshPresenterProvider = px6.a(BoilPointListRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider,
                    loadMoreUseCaseProvider, updateUseCaseProvider));
            // The presenter is assembled last among the logic pieces because it takes the refresh
            // presenter and the four shared use cases above.
            presenterProvider = px6.a(BoilPointListPresenter_Factory.create(channelDataProvider, channelViewUseCaseProvider,
                    channelCardOperationUseCaseProvider, channelCardStateUseCaseProvider, reportViewedIdsUseCaseProvider, refreshPresenterProvider));
            // Context and refresh data are created here because nothing earlier needs them. They
            // must still come before the advertisement helper and delegate, which take them.
            contextProvider = px6.a(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = px6.a(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw cast removes the generic argument of the presenter provider so it fits the
            // factory's parameter. The compiler does not check this, so a presenter type that the
            // helper cannot use only fails at run time.
            advertisementCardHelperProvider = px6.a(AdvertisementCardHelper_Factory.create(contextProvider, (cz6) presenterProvider));
            advertisementDelegateProvider = px6.a(AdvertisementDelegate_Factory.create(refreshDataProvider, contextProvider,
                    advertisementCardHelperProvider));
            cardListenerProvider = px6.a(CardListener_Factory.create());
            // The adapter takes the same presenter provider as the advertisement helper, through
            // the same unchecked cast.
            cardListAdapterProvider = px6.a(CardListAdapter_Factory.create(advertisementDelegateProvider, cardListenerProvider,
                    (cz6) presenterProvider));
            // Layout manager, item animator and item decoration use the boil-point-specific
            // factories. These lines and the repository accessor are the only places where this
            // wiring differs from the Kuaixun component.
            layoutManagerProvider = px6.a(BoilPointListLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = px6.a(BoilPointListItemAnimatorFactory.create());
            itemDecorationProvider = px6.a(BoilPointListItemDecorationFactory.create(contextProvider));
            // The recycler view takes the adapter provider, so the adapter must be assigned first.
            // This is also why the view pieces come at the end of initialization.
            newsRecyclerViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, (cz6) cardListAdapterProvider, layoutManagerProvider,
                    itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Fills in the fragment's presenter, list view and adapter. Each get() needs its provider
         * to be assigned, which the constructor guarantees by running initialize first.
         */
        public final BoilPointListFragment injectBoilPointListFragment(BoilPointListFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, cardListAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(BoilPointListFragment fragment) {
            injectBoilPointListFragment(fragment);
        }

        /**
         * Initialization happens in the constructor, so no inject call can see unassigned
         * providers.
         */
        public BoilPointListComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Wiring for the Kuaixun channel, line for line the same as the boil-point component. It
     * differs only in the repository accessor, the use case and presenter types, and the layout
     * factories. A change to the order in one of them usually has to be made in the other too.
     */
    public final class KuaiXunChannelComponentImpl implements KuaiXunChannelComponent {
        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;
        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public KuaixunChannelTransformerModule transformerModule;
        public cz6<ChannelData> channelDataProvider;
        public cz6<Scheduler> postSchedulerProvider;
        public cz6<ChannelViewUseCase> channelViewUseCaseProvider;
        public cz6<Scheduler> workSchedulerProvider;
        public cz6<ChannelCardOperationUseCase> channelCardOperationUseCaseProvider;
        public cz6<ChannelCardStateUseCase> channelCardStateUseCaseProvider;
        public cz6<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public cz6<Set<ObservableTransformer<CachedListResponse<Card>, CachedListResponse<Card>>>> readCacheTransformersProvider;
        public cz6<KuaixunChannelReadCacheUseCase> readCacheUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public cz6<KuaixunChannelRefreshUseCase> refreshUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public cz6<KuaixunChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public cz6<Set<ObservableTransformer<UpdateListResponse<Card>, UpdateListResponse<Card>>>> updateTransformersProvider;
        public cz6<KuaixunChannelUpdateUseCase> updateUseCaseProvider;
        public cz6<KuaixunRefreshPresenter> refreshPresenterProvider;
        public cz6<KuaiXunChannelPresenter> presenterProvider;
        public cz6<Context> contextProvider;
        public cz6<RefreshData> refreshDataProvider;
        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;
        public cz6<AdvertisementDelegate> advertisementDelegateProvider;
        public cz6<CardListener> cardListenerProvider;
        public cz6<CardListAdapter> cardListAdapterProvider;

        /**
         * Same ordering rule as the boil-point initialize: a provider must be assigned before any
         * factory that takes it is called.
         */
        public final void initialize(ChannelModule module) {
            channelModule = sx6.a(module);
            channelDataProvider = px6.a(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            schedulerModule = new SchedulerModule();
            postSchedulerProvider = px6.a(SchedulerModule_ProvidePostSchedulerFactory.create(schedulerModule));
            // All Kuaixun use cases share the repository returned by getKuaixunRepositoryProvider
            // on the creating instance.
            channelViewUseCaseProvider = px6.a(ChannelViewUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), postSchedulerProvider));
            workSchedulerProvider = px6.a(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            channelCardOperationUseCaseProvider = px6.a(ChannelCardOperationUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            channelCardStateUseCaseProvider = px6.a(ChannelCardStateUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            reportViewedIdsUseCaseProvider = px6.a(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, postSchedulerProvider));
            transformerModule = new KuaixunChannelTransformerModule();
            readCacheTransformersProvider = px6.a(KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = px6.a(KuaixunChannelReadCacheUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    readCacheTransformersProvider));
            // Refresh and load-more transformer sets share one generic type here too, so mixing
            // them up is not a compile error.
            refreshTransformersProvider = px6.a(KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            refreshUseCaseProvider = px6.a(KuaixunChannelRefreshUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = px6.a(KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = px6.a(KuaixunChannelLoadMoreUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = px6.a(KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = px6.a(KuaixunChannelUpdateUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    updateTransformersProvider));
            // Needs all four Kuaixun list use cases, so it must follow the update use case.
            refreshPresenterProvider = px6.a(KuaixunRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider,
                    loadMoreUseCaseProvider, updateUseCaseProvider));
            presenterProvider = px6.a(KuaiXunChannelPresenter_Factory.create(channelDataProvider, channelViewUseCaseProvider,
                    channelCardOperationUseCaseProvider, channelCardStateUseCaseProvider, reportViewedIdsUseCaseProvider, refreshPresenterProvider));
            contextProvider = px6.a(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = px6.a(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // Unchecked raw cast of the presenter provider, as in the boil-point component.
            advertisementCardHelperProvider = px6.a(AdvertisementCardHelper_Factory.create(contextProvider, (cz6) presenterProvider));
            advertisementDelegateProvider = px6.a(AdvertisementDelegate_Factory.create(refreshDataProvider, contextProvider,
                    advertisementCardHelperProvider));
            cardListenerProvider = px6.a(CardListener_Factory.create());
            cardListAdapterProvider = px6.a(CardListAdapter_Factory.create(advertisementDelegateProvider, cardListenerProvider,
                    (cz6) presenterProvider));
            // The Kuaixun layout manager, animator and decoration factories are what give this
            // list its own look. The recycler view below receives them unchanged.
            layoutManagerProvider = px6.a(KuaixunLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = px6.a(KuaixunItemAnimatorFactory.create());
            itemDecorationProvider = px6.a(KuaixunItemDecorationFactory.create(contextProvider));
            newsRecyclerViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, (cz6) cardListAdapterProvider, layoutManagerProvider,
                    itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Injection requires presenter, recycler view and adapter providers, all set by initialize
         * in the constructor.
         */
        public final KuaiXunChannelFragment injectKuaiXunChannelFragment(KuaiXunChannelFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, cardListAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(KuaiXunChannelFragment fragment) {
            injectKuaiXunChannelFragment(fragment);
        }

        public KuaiXunChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Wiring for normal list-view channels. Unlike the other two, it holds its own
     * repositoryProvider field instead of reading one from the outer instance. It also has a card
     * use case and a get-list use case that the other two do not.
     */
    public final class NormalListViewChannelComponentImpl implements NormalListViewChannelComponent {
        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;
        public cz6<AdvertisementDelegate> advertisementDelegateProvider;
        public cz6<CardListener> cardListenerProvider;
        public cz6<CardListAdapter> cardListAdapterProvider;
        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;
        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public cz6<ChannelData> channelDataProvider;
        /**
         * This component's use cases are meant to read this field, not an outer accessor. It has
         * to be assigned before any of them is created.
         */
        public cz6<NormalChannelRepository> repositoryProvider;
        public cz6<Scheduler> postSchedulerProvider;
        public cz6<ChannelViewUseCase> channelViewUseCaseProvider;
        public cz6<Scheduler> workSchedulerProvider;
        public cz6<ChannelCardOperationUseCase> channelCardOperationUseCaseProvider;
        public cz6<ChannelCardStateUseCase> channelCardStateUseCaseProvider;
        public cz6<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public cz6<NormalChannelCardUseCase> normalChannelCardUseCaseProvider;
        public cz6<Set<ObservableTransformer<CachedListResponse<Card>, CachedListResponse<Card>>>> readCacheTransformersProvider;
        public cz6<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public cz6<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public cz6<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public cz6<Set<ObservableTransformer<UpdateListResponse<Card>, UpdateListResponse<Card>>>> updateTransformersProvider;
        public cz6<NormalChannelUpdateUseCase> updateUseCaseProvider;
        /**
         * The get-list transformer set has the same type as the refresh and load-more sets, so any
         * of the three can be passed where another is expected without a compile error.
         */
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public cz6<NormalChannelGetListUseCase> getListUseCaseProvider;
        public cz6<NormalRefreshPresenter> refreshPresenterProvider;
        public cz6<NormalChannelPresenter> presenterProvider;
        public cz6<Context> contextProvider;
        public cz6<RefreshData> refreshDataProvider;
    }
}
