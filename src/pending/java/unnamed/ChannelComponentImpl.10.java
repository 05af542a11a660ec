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
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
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
 * Root of the channel graph: it holds the providers that are shared across channels, and each
 * nested component builds a per-fragment graph on top of them. Nested components read these fields
 * through static getters on this class, so the fields must be set before any nested component is
 * constructed.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    public Provider<CardListDataSource> cardListDataSourceProvider;
    public Provider<CardListRepository> cardListRepositoryProvider;
    public Provider<FeedLocalDataSource> feedLocalDataSourceProvider;
    public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;
    public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;
    public Provider<ThemeLocalDataSource> themeLocalDataSourceProvider;
    public Provider<ThemeRemoteDataSource> themeRemoteDataSourceProvider;
    public Provider<ThemeChannelRepository> themeChannelRepositoryProvider;
    public Provider<ThemeRepositoryFactory> themeRepositoryFactoryProvider;
    public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;
    public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<PopularChannelRepository> popularChannelRepositoryProvider;
    /**
     * The normal repository is not built here. Each nested normal component combines this factory
     * and the normal sources below with its own channel data.
     */
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;
    public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;
    /**
     * Hot components take this provider directly instead of building a repository from their own
     * ChannelModule, so the hot repository never sees that module's channel data.
     */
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
    public Provider<LocalCardSource> localCardSourceProvider;
    public Provider<OfflineCardSource> offlineCardSourceProvider;
    public Provider<RemoteCardSource> remoteCardSourceProvider;

    /**
     * Per-fragment graph for normal channels. Every provider is wrapped in DoubleCheck, so each
     * one creates its value on the first get() and returns that same instance afterwards. One
     * instance of this class therefore serves exactly one presenter, adapter and list view.
     */
    public final class NormalListViewChannelComponentImpl implements NormalListViewChannelComponent {
        public Provider<NewsActionHelper> newsActionHelperProvider;
        public Provider<NewsListHelper> newsListHelperProvider;
        public Provider<NewsViewHolderFactory> viewHolderFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<Scheduler> observeOnSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> subscribeOnSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<ActivateRefCountUseCase> activateRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<NormalReportViewedUseCase> normalReportViewedUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<NormalChannelPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;

        /**
         * Factories capture the provider objects they are given when create() is called. Each
         * field must therefore be assigned before the line that passes it on; moving a line above
         * the assignment it depends on would hand a factory a null provider. Nothing is
         * instantiated here, because all values are created lazily on first get().
         */
        public final void initialize(ChannelModule module) {
            // A null module is rejected here with an exception, before any provider can capture
            // it.
            channelModule = Preconditions.checkNotNull(module);
            // Channel data feeds the repository and every transformer set below. Because it is
            // cached, all of them see the same ChannelData instance.
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // Unlike the hot path, this repository is built per component from this module's
            // channel data and the enclosing component's normal sources and helper.
            normalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(channelDataProvider,
                    ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            // A new SchedulerModule is created for each component, and it is not taken from the
            // caller. The subscribe and observe schedulers both come from it.
            schedulerModule = new SchedulerModule();
            observeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_ObserveOnFactory.create(schedulerModule));
            // The raw Provider cast drops the generic check, so the normal repository is passed
            // where the factory declares a different repository type. The object returned by get()
            // must still be accepted by the use case when it runs. The same applies to the other
            // raw casts on this repository.
            notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    observeOnSchedulerProvider));
            subscribeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_SubscribeOnFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            activateRefCountUseCaseProvider = DoubleCheck.provider(ActivateRefCountUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            // This use case is built from the module itself rather than from the repository, so it
            // depends only on the observe scheduler.
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule,
                    observeOnSchedulerProvider));
            // Only the normal and daily graphs have this use case. The hot presenter is built
            // without it.
            normalReportViewedUseCaseProvider = DoubleCheck.provider(NormalReportViewedUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    observeOnSchedulerProvider));
            // Each use case below receives its own transformer set, keyed to its stream type.
            // Read-cache uses FlaggedListResponse<Card>, update uses FlaggedItemList<Card>, and
            // refresh, load-more and get-list use ChannelResponse. Every set is derived from the
            // same cached channel data.
            transformerModule = new NormalChannelTransformerModule();
            readCacheTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    readCacheTransformersProvider));
            refreshTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    updateTransformersProvider));
            getListTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    getListTransformersProvider));
            // The refresh presenter's arguments go in a fixed order: read-cache, refresh,
            // load-more, update and get-list. Each of these must already be assigned above.
            refreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(readCacheUseCaseProvider,
                    refreshUseCaseProvider,
                    loadMoreUseCaseProvider,
                    updateUseCaseProvider,
                    getListUseCaseProvider));
            // The channel presenter depends on the refresh presenter, so that one must be assigned
            // first. Being cached, this presenter is the single instance shared by the action
            // helper, the adapter and the fragment.
            presenterProvider = DoubleCheck.provider(NormalChannelPresenter_Factory.create(channelDataProvider,
                    notifyListUpdateUseCaseProvider,
                    increaseRefCountUseCaseProvider,
                    activateRefCountUseCaseProvider,
                    reportViewedIdsUseCaseProvider,
                    normalReportViewedUseCaseProvider,
                    refreshPresenterProvider));
            // Context and refresh data are not needed by the presenter chain, so they can be
            // assigned this late. They must still come before the helpers and views that take
            // them.
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw cast lets the cached presenter be passed where the action helper's factory
            // expects another declared type. The helper and the adapter therefore hold the same
            // presenter object that is injected into the fragment.
            newsActionHelperProvider = DoubleCheck.provider(NewsActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            newsListHelperProvider = DoubleCheck.provider(NewsListHelper_Factory.create(refreshDataProvider,
                    contextProvider,
                    newsActionHelperProvider));
            // This factory takes no inputs, and the item animator below takes none either.
            viewHolderFactoryProvider = DoubleCheck.provider(NewsViewHolderFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(newsListHelperProvider,
                    viewHolderFactoryProvider,
                    (Provider) presenterProvider));
            layoutManagerProvider = DoubleCheck.provider(ProvideLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(ProvideItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(ProvideItemDecorationFactory.create(contextProvider));
            // The list view is built from the cached adapter, so the adapter injected into the
            // fragment is the same one the view uses.
            newsListViewProvider = DoubleCheck.provider(ProvideNewsListViewFactory.create(contextProvider,
                    (Provider) newsAdapterProvider,
                    layoutManagerProvider,
                    itemAnimatorProvider,
                    itemDecorationProvider));
        }

        /**
         * Assigns presenter, list view and adapter through the base fragment injector, and returns
         * the same fragment. All three values are cached, so injecting a second fragment from this
         * component would give it the same presenter, adapter and NewsRecyclerViewV2 instance as
         * the first.
         */
        public final NormalChannelFragment injectNormalChannelFragment(NormalChannelFragment fragment) {
            // Calling get() here creates the presenter and its whole use-case chain if this is the
            // first request. Later calls to get() on the adapter and view reuse this instance.
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(NormalChannelFragment fragment) {
            injectNormalChannelFragment(fragment);
        }

        /**
         * The constructor wires every provider before returning, so inject() can be called as soon
         * as the component exists.
         */
        public NormalListViewChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Per-fragment graph for hot channels. It follows the same order rules as the normal graph,
     * with two differences: the repository comes from the enclosing component, and there is no
     * get-list or normal report-viewed use case.
     */
    public final class HotChannelComponentImpl implements HotChannelComponent {
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public HotChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<Scheduler> observeOnSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> subscribeOnSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<ActivateRefCountUseCase> activateRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<HotChannelReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<HotChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<HotChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<HotChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<HotRefreshPresenter> refreshPresenterProvider;
        public Provider<HotChannelPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<NewsActionHelper> newsActionHelperProvider;
        public Provider<NewsListHelper> newsListHelperProvider;
        public Provider<NewsViewHolderFactory> viewHolderFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;

        /**
         * The same ordering rule applies here: each provider must be assigned before it is passed
         * to a later factory, because factories keep the provider references they receive.
         */
        public final void initialize(ChannelModule module) {
            channelModule = Preconditions.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            schedulerModule = new SchedulerModule();
            observeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_ObserveOnFactory.create(schedulerModule));
            // The hot repository provider is fetched from the enclosing component for each use
            // case. These calls need no cast because they pass the hot provider directly, unlike
            // the normal graph.
            notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    observeOnSchedulerProvider));
            subscribeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_SubscribeOnFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            activateRefCountUseCaseProvider = DoubleCheck.provider(ActivateRefCountUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule,
                    observeOnSchedulerProvider));
            // Hot transformer sets come from HotChannelTransformerModule. They are still derived
            // from this component's channel data.
            transformerModule = new HotChannelTransformerModule();
            readCacheTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(HotChannelReadCacheUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    readCacheTransformersProvider));
            refreshTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(HotChannelRefreshUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(HotChannelLoadMoreUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = DoubleCheck.provider(HotChannelUpdateUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    updateTransformersProvider));
            // The hot refresh presenter takes four use cases (read-cache, refresh, load-more and
            // update) with no get-list step.
            refreshPresenterProvider = DoubleCheck.provider(HotRefreshPresenter_Factory.create(readCacheUseCaseProvider,
                    refreshUseCaseProvider,
                    loadMoreUseCaseProvider,
                    updateUseCaseProvider));
            // The hot presenter receives no report-viewed use case beyond the module-provided one.
            // It must be built after the refresh presenter it wraps.
            presenterProvider = DoubleCheck.provider(HotChannelPresenter_Factory.create(channelDataProvider,
                    notifyListUpdateUseCaseProvider,
                    increaseRefCountUseCaseProvider,
                    activateRefCountUseCaseProvider,
                    reportViewedIdsUseCaseProvider,
                    refreshPresenterProvider));
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // As in the normal graph, the raw cast shares the cached hot presenter with the action
            // helper and the adapter.
            newsActionHelperProvider = DoubleCheck.provider(NewsActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            newsListHelperProvider = DoubleCheck.provider(NewsListHelper_Factory.create(refreshDataProvider,
                    contextProvider,
                    newsActionHelperProvider));
            viewHolderFactoryProvider = DoubleCheck.provider(NewsViewHolderFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(newsListHelperProvider,
                    viewHolderFactoryProvider,
                    (Provider) presenterProvider));
            layoutManagerProvider = DoubleCheck.provider(ProvideLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(ProvideItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(ProvideItemDecorationFactory.create(contextProvider));
            newsListViewProvider = DoubleCheck.provider(ProvideNewsListViewFactory.create(contextProvider,
                    (Provider) newsAdapterProvider,
                    layoutManagerProvider,
                    itemAnimatorProvider,
                    itemDecorationProvider));
        }

        /**
         * Cached providers mean one HotChannelComponentImpl per fragment. A second fragment
         * injected from the same instance would receive the same presenter, adapter and list view.
         */
        public final HotChannelFragment injectHotChannelFragment(HotChannelFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(HotChannelFragment fragment) {
            injectHotChannelFragment(fragment);
        }

        /**
         * All providers are wired in the constructor, before any injection can occur.
         */
        public HotChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Graph for the daily theme. It uses the normal repository type, the normal use cases and the
     * NormalChannelTransformerModule, adds a daily theme remote source, and uses
     * DailyThemePresenter in place of NormalChannelPresenter.
     */
    public final class DailyThemeComponentImpl implements DailyThemeComponent {
        public Provider<RefreshData> refreshDataProvider;
        public Provider<NewsActionHelper> newsActionHelperProvider;
        public Provider<NewsListHelper> newsListHelperProvider;
        public Provider<NewsViewHolderFactory> viewHolderFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        /**
         * The daily theme remote source is held by this component, unlike the other normal
         * sources, which are read from the enclosing component.
         */
        public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<Scheduler> observeOnSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> subscribeOnSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<ActivateRefCountUseCase> activateRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<NormalReportViewedUseCase> normalReportViewedUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<DailyThemePresenter> presenterProvider;
        public Provider<Context> contextProvider;
    }
}
