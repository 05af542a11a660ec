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
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedPresenter_Factory;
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
 * Outer component holding providers for the per-channel-type data sources and repositories. The
 * inner components are non-static, so each needs an enclosing instance and reads its repository
 * inputs from it through static accessors on this class.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    public Provider<TopicRemoteDataSource> topicRemoteDataSourceProvider;
    public Provider<TopicChannelRepository> topicChannelRepositoryProvider;
    public Provider<ThemeRemoteDataSource> themeRemoteDataSourceProvider;
    public Provider<ThemeOfflineDataSource> themeOfflineDataSourceProvider;
    public Provider<ThemeChannelRepository> themeChannelRepositoryProvider;
    public Provider<VideoRemoteDataSource> videoRemoteDataSourceProvider;
    public Provider<VideoOfflineDataSource> videoOfflineDataSourceProvider;
    public Provider<VideoChannelRepository> videoChannelRepositoryProvider;
    public Provider<ListRemoteDataSource> listRemoteDataSourceProvider;
    public Provider<ListChannelRepository> listChannelRepositoryProvider;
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
    public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;
    public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;
    public Provider<FeedChannelRepository> feedChannelRepositoryProvider;

    /**
     * Provider holder for an insight channel. It has the same shape as the normal-channel
     * components but uses insight use cases, InsightChannelRepository and
     * InsightChannelTransformerModule.
     */
    public final class InsightChannelComponentImpl implements InsightChannelComponent {
        public Provider<InsightChannelGetListUseCase> getListUseCaseProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public InsightChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<InsightChannelRepository> repositoryProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        /**
         * Transformer sets are typed per stream. Read cache works on FlaggedListResponse<Card>,
         * while refresh and load more work on ChannelResponse.
         */
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<InsightReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<InsightChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
    }

    /**
     * Graph for a local channel fragment. It adds a location repository and a switch-location use
     * case to the normal-channel wiring.
     */
    public final class LocalChannelComponentImpl implements LocalChannelComponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<LocationRepository> locationRepositoryProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<SwitchLocationUseCase> switchLocationUseCaseProvider;
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        /**
         * Update is the only stream over FlaggedItemList<Card>.
         */
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<LocalChannelPresenter> localChannelPresenterProvider;

        /**
         * DoubleCheck defers building each object until its first get(), so the constructor only
         * wires providers. The objects themselves are first created when inject pulls them.
         */
        public LocalChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Builds the whole object graph for one local channel fragment. Each provider is assigned
         * only after every provider it is passed to, because create() keeps the references it is
         * handed at that moment. Calling this again replaces every field with fresh providers, so
         * objects already handed out would no longer match those returned afterwards.
         */
        public final void initialize(ChannelModule channelModule) {
            // A null module fails here with NullPointerException, before any provider exists,
            // rather than later on a first get().
            this.channelModule = Preconditions.checkNotNull(channelModule);
            // DoubleCheck makes each provider in this component memoizing. The first get() builds
            // the object, and later calls from any thread return that same instance. As a result
            // one ChannelData object is shared by the repository, every transformer set and the
            // presenter.
            this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create());
            // Each component creates its own SchedulerModule. The work and post schedulers both
            // come from it and are memoized, so every use case here shares one work scheduler and
            // one post scheduler.
            SchedulerModule schedulerModule = new SchedulerModule();
            this.schedulerModule = schedulerModule;
            this.workSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            Provider<Scheduler> provider = DoubleCheck.provider(SchedulerFactory2.create(this.schedulerModule));
            this.postSchedulerProvider = provider;
            // The location repository and both schedulers must already be assigned here. A field
            // assigned after this call would not reach the use case, since the factory holds the
            // provider references passed now.
            this.switchLocationUseCaseProvider = DoubleCheck.provider(SwitchLocationUseCase_Factory.create(this.locationRepositoryProvider, this.workSchedulerProvider, provider));
            // Five of the six arguments come from the enclosing ChannelComponentImpl through its
            // static accessors, so this component can only exist as an inner instance of an outer
            // one. The ChannelData argument is this component's own provider. Because it is
            // wrapped in DoubleCheck, the repository is built once, and every use case below
            // receives that single instance.
            Provider<NormalChannelRepository> provider2 = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(this.channelDataProvider, ChannelComponentImpl.getRepositoryFactoryProvider(ChannelComponentImpl.this), ChannelComponentImpl.getLocalDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getOfflineDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            this.repositoryProvider = provider2;
            this.notifyListUpdateUseCase2Provider = DoubleCheck.provider(ChannelDataRepositoryFactory.create(provider2, this.postSchedulerProvider));
            // The reference-count use cases take the repository plus both schedulers. The notify
            // use cases around them take only the post scheduler.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.impressionTrackerProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule, this.postSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create(this.repositoryProvider, this.postSchedulerProvider));
            // A fresh transformer module per component. Every transformer set below is built from
            // it together with this component's ChannelData.
            NormalChannelTransformerModule normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.transformerModule = normalChannelTransformerModule;
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provider3 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule, this.channelDataProvider));
            this.readCacheTransformersProvider = provider3;
            this.readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider3));
            // Refresh, load-more and get-list transformer sets all share the type
            // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>, so the compiler will
            // not catch a swap. Each set must stay paired with the use-case factory of the same
            // name.
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider4 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.refreshTransformersProvider = provider4;
            this.refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider4));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider5 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.loadMoreTransformersProvider = provider5;
            this.loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider5));
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider6 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.updateTransformersProvider = provider6;
            this.updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider6));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider7 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.getListTransformersProvider = provider7;
            this.getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider7));
            // The refresh presenter combines the five normal-channel use cases in the order read
            // cache, refresh, load more, update, get list. It is passed to the local channel
            // presenter rather than injected on its own.
            Provider<NormalRefreshPresenter> provider8 = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(this.readCacheUseCaseProvider, this.refreshUseCaseProvider, this.loadMoreUseCaseProvider, this.updateUseCaseProvider, this.getListUseCaseProvider));
            this.refreshPresenterProvider = provider8;
            // Only this presenter takes the switch-location use case. Its other arguments match
            // the Wellatro Hao feed presenter's wiring.
            this.localChannelPresenterProvider = DoubleCheck.provider(LocalChannelPresenter_Factory.create(this.channelDataProvider, this.switchLocationUseCaseProvider, this.notifyListUpdateUseCase2Provider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider, this.impressionTrackerProvider, this.notifyListUpdateUseCaseProvider, provider8));
            // Context and RefreshData come from the channel module. They are assigned only here,
            // after the presenter, since only the advertisement and view providers below consume
            // them.
            this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The advertisement card helper and the card list adapter both take the presenter
            // provider. Memoization gives them the same presenter instance that is injected into
            // the fragment.
            Provider<AdvertisementCardHelper> provider9 = DoubleCheck.provider(CardRefreshPresenterFactory.create(this.contextProvider, this.localChannelPresenterProvider));
            this.advertisementCardHelperProvider = provider9;
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(this.refreshDataProvider, this.contextProvider, provider9));
            // Wrapped in DoubleCheck, so the adapter receives one card listener instance per
            // component.
            Provider<CardListener> provider10 = DoubleCheck.provider(SingletonFactory3.getInstance());
            this.cardListenerProvider = provider10;
            this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(this.advertisementDelegateProvider, provider10, this.localChannelPresenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(this.contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            Provider<RecyclerView.ItemDecoration> provider11 = DoubleCheck.provider(ItemDecorationFactory4.create(this.contextProvider));
            this.itemDecorationProvider = provider11;
            // The list view receives the adapter provider, so the view and the fragment's adapter
            // field end up holding the same memoized adapter.
            this.newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(this.contextProvider, this.cardListAdapterProvider, this.layoutManagerProvider, this.itemAnimatorProvider, provider11));
        }

        /**
         * Sets presenter, list view and adapter on the fragment and returns the same fragment
         * object. A second fragment injected through this component receives the very same three
         * objects, since every provider is memoized.
         */
        public final LocalChannelFragment injectLocalChannelFragment(LocalChannelFragment localChannelFragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(localChannelFragment, this.localChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(localChannelFragment, this.newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(localChannelFragment, this.cardListAdapterProvider.get());
            return localChannelFragment;
        }

        @Override // com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent
        public void inject(LocalChannelFragment localChannelFragment) {
            injectLocalChannelFragment(localChannelFragment);
        }
    }

    /**
     * Graph for a Wellatro Hao feed fragment. It shares the normal-channel repository and use cases,
     * and additionally supplies an empty view to the fragment.
     */
    public final class WellatroHaoFeedComponentImpl implements WellatroHaoFeedComponent {
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public Provider<EmptyWellatroHaoChannelView> emptyViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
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
        public Provider<WellatroHaoFeedPresenter> wellatroHaoFeedPresenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;

        public WellatroHaoFeedComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Same wiring as the local channel component, but without the location repository and
         * switch-location use case, and with an empty view added. The steps run in a different
         * order. That is allowed because each provider is still assigned before any create() that
         * takes it.
         */
        public final void initialize(ChannelModule channelModule) {
            this.channelModule = Preconditions.checkNotNull(channelModule);
            // One ChannelData per component, shared by the repository, every transformer set and
            // the presenter.
            this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            // The repository is assembled from the enclosing component's providers plus this
            // component's ChannelData, and is memoized. All use cases below therefore work on one
            // repository instance.
            this.repositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(this.channelDataProvider, ChannelComponentImpl.getRepositoryFactoryProvider(ChannelComponentImpl.this), ChannelComponentImpl.getLocalDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getOfflineDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            SchedulerModule schedulerModule = new SchedulerModule();
            this.schedulerModule = schedulerModule;
            this.postSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            // Built before the work scheduler exists. This is allowed because this use case takes
            // only the repository and the post scheduler.
            this.notifyListUpdateUseCase2Provider = DoubleCheck.provider(ChannelDataRepositoryFactory.create(this.repositoryProvider, this.postSchedulerProvider));
            this.workSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.impressionTrackerProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule, this.postSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create(this.repositoryProvider, this.postSchedulerProvider));
            NormalChannelTransformerModule normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.transformerModule = normalChannelTransformerModule;
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule, this.channelDataProvider));
            this.readCacheTransformersProvider = provider;
            this.readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider2 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.refreshTransformersProvider = provider2;
            this.refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider2));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider3 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.loadMoreTransformersProvider = provider3;
            this.loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider3));
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider4 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.updateTransformersProvider = provider4;
            this.updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider4));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider5 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.getListTransformersProvider = provider5;
            this.getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider5));
            Provider<NormalRefreshPresenter> provider6 = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(this.readCacheUseCaseProvider, this.refreshUseCaseProvider, this.loadMoreUseCaseProvider, this.updateUseCaseProvider, this.getListUseCaseProvider));
            this.refreshPresenterProvider = provider6;
            // Unlike the local channel presenter, this one takes no switch-location use case.
            this.wellatroHaoFeedPresenterProvider = DoubleCheck.provider(WellatroHaoFeedPresenter_Factory.create(this.channelDataProvider, this.notifyListUpdateUseCase2Provider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider, this.impressionTrackerProvider, this.notifyListUpdateUseCaseProvider, provider6));
            this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            Provider<AdvertisementCardHelper> provider7 = DoubleCheck.provider(CardRefreshPresenterFactory.create(this.contextProvider, this.wellatroHaoFeedPresenterProvider));
            this.advertisementCardHelperProvider = provider7;
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(this.refreshDataProvider, this.contextProvider, provider7));
            Provider<CardListener> provider8 = DoubleCheck.provider(SingletonFactory3.getInstance());
            this.cardListenerProvider = provider8;
            this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(this.advertisementDelegateProvider, provider8, this.wellatroHaoFeedPresenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(this.contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            Provider<RecyclerView.ItemDecoration> provider9 = DoubleCheck.provider(ItemDecorationFactory4.create(this.contextProvider));
            this.itemDecorationProvider = provider9;
            this.newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(this.contextProvider, this.cardListAdapterProvider, this.layoutManagerProvider, this.itemAnimatorProvider, provider9));
            // The empty view is built from context alone and is assigned last. It is only consumed
            // by the fragment injector, not by any other provider.
            this.emptyViewProvider = DoubleCheck.provider(EmptyWellatroHaoChannelView_Factory.create(this.contextProvider));
        }

        /**
         * Sets the base members, then the empty view, and returns the same fragment. Repeated
         * injection through this component hands out the same memoized objects each time.
         */
        public final WellatroHaoFeedFragment injectWellatroHaoFeedFragment(WellatroHaoFeedFragment wellatroHaoFeedFragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(wellatroHaoFeedFragment, this.wellatroHaoFeedPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(wellatroHaoFeedFragment, this.newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(wellatroHaoFeedFragment, this.cardListAdapterProvider.get());
            // The empty view is set after the three base members. It is not part of the shared
            // base injection.
            WellatroHaoFeedFragment_MembersInjector.injectEmptyView(wellatroHaoFeedFragment, this.emptyViewProvider.get());
            return wellatroHaoFeedFragment;
        }

        @Override // com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent
        public void inject(WellatroHaoFeedFragment wellatroHaoFeedFragment) {
            injectWellatroHaoFeedFragment(wellatroHaoFeedFragment);
        }
    }
}
