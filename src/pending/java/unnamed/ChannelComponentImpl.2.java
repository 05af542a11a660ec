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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

// Dependency wiring for the channel screens: shared data-source providers plus the
// real-estate, full-program and comic channel sub-components that inject their fragments.
public final class ChannelComponentImpl implements ChannelComponent {
    /**
     * The sub-components below reach the normal-channel data sources, the repository factory and
     * the generic card helper through ChannelComponentImpl.this. Every sub-component built from
     * one instance therefore reads these same outer fields.
     */
    public cz6<StreamRemoteDataSource> streamRemoteDataSourceProvider;
    public cz6<StreamRepository> streamRepositoryProvider;
    public cz6<TopicRemoteDataSource> topicRemoteDataSourceProvider;
    public cz6<TopicOfflineDataSource> topicOfflineDataSourceProvider;
    public cz6<TopicRepository> topicRepositoryProvider;
    public cz6<SectionRemoteDataSource> sectionRemoteDataSourceProvider;
    public cz6<SectionOfflineDataSource> sectionOfflineDataSourceProvider;
    public cz6<SectionRepository> sectionRepositoryProvider;
    public cz6<ColumnRemoteDataSource> columnRemoteDataSourceProvider;
    public cz6<ColumnRepository> columnRepositoryProvider;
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
    public cz6<FeedRemoteDataSource> feedRemoteDataSourceProvider;
    public cz6<FeedOfflineDataSource> feedOfflineDataSourceProvider;
    public cz6<FeedRepository> feedRepositoryProvider;

    /**
     * This is the graph for one real-estate channel fragment. It holds its own channel module,
     * schedulers, repository, use cases and list widgets, plus the location-switch use case that
     * the comic graph lacks.
     */
    public final class RealEstateChannelComponentImpl implements RealEstateChannelComponent {
        public cz6<Context> contextProvider;
        public cz6<RefreshData> refreshDataProvider;
        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;
        public cz6<AdItemView> adItemViewProvider;
        public cz6<Appender> footerPresenterProvider;
        public cz6<NewsAdapterV2> newsAdapterV2Provider;
        public cz6<RecyclerView.LayoutManager> newsListLayoutManagerProvider;
        public cz6<RecyclerView.ItemAnimator> newsListItemAnimatorProvider;
        public cz6<RecyclerView.ItemDecoration> normalChannelItemDecorationProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public cz6<ChannelData> channelDataProvider;
        public cz6<RealEstateLocationRepository> realEstateLocationRepositoryProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider;
        public cz6<NormalChannelRepository> normalChannelRepositoryProvider;
        public cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public cz6<NormalChannelItemUseCase> normalChannelItemUseCaseProvider;
        public cz6<ImpressionTracker> impressionTrackerProvider;
        public cz6<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public cz6<Set<ObservableTransformer<CachedItemList<Card>, CachedItemList<Card>>>> readCacheTransformersProvider;
        public cz6<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public cz6<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public cz6<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public cz6<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public cz6<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public cz6<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public cz6<RealEstateChannelPresenter> realEstateChannelPresenterProvider;

        // Builds the scoped providers of the real-estate channel graph.
        public final void initialize(ChannelModule module) {
            // The module is stored before any factory is created because the factories below
            // capture this field's value at the time of the call. Assigning it later would hand
            // them null.
            this.channelModule = sx6.a(module);
            this.channelDataProvider = px6.a(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            // This factory takes no inputs. Its provider feeds only the location-switch use case.
            this.realEstateLocationRepositoryProvider = px6.a(RealEstateLocationRepository_Factory.create());
            // Each sub-component instance creates its own SchedulerModule. The IO and UI scheduler
            // providers are built from it here because every use case below takes them.
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(this.schedulerModule));
            this.uiSchedulerProvider = px6.a(SchedulerFactory2.create(this.schedulerModule));
            this.switchRealEstateLocationUseCaseProvider = px6.a(SwitchRealEstateLocationUseCase_Factory.create(
                    this.realEstateLocationRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The repository combines this graph's channel data with the data sources and card
            // helper of the enclosing component. Only the channel data is local to this
            // sub-component.
            this.normalChannelRepositoryProvider = px6.a(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                    this.channelDataProvider,
                    ChannelComponentImpl.normalChannelRepositoryFactoryOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelLocalDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelRemoteDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelOfflineDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.genericCardRepositoryHelperOf(ChannelComponentImpl.this)));
            // The increase use case takes only the UI scheduler, while the decrease and item use
            // cases take IO then UI. Both scheduler providers have the type Scheduler, so swapping
            // them still compiles. Keep each argument list in the factory's parameter order.
            this.increaseRefCountUseCaseProvider = px6.a(IncreaseRefCountUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = px6.a(DecreaseRefCountUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.normalChannelItemUseCaseProvider = px6.a(NormalChannelItemUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.impressionTrackerProvider = px6.a(
                    ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule,
                            this.uiSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = px6.a(NotifyListUpdateUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            // Every transformer set is built from channelDataProvider. The transformers applied to
            // read-cache, refresh, load-more, update and get-list results therefore follow the
            // channel this graph was created for.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.readCacheTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalReadCacheUseCaseProvider = px6.a(NormalReadCacheUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.readCacheTransformersProvider));
            // The refresh, load-more and get-list transformer sets all have the type
            // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>. Passing one to the
            // wrong use case still compiles, so each use case must receive the set from its own
            // factory.
            this.refreshTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelRefreshUseCaseProvider = px6.a(NormalChannelRefreshUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.refreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = px6.a(NormalChannelLoadMoreUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.loadMoreTransformersProvider));
            this.updateTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelUpdateUseCaseProvider = px6.a(NormalChannelUpdateUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.updateTransformersProvider));
            this.getListTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelGetListUseCaseProvider = px6.a(NormalChannelGetListUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.getListTransformersProvider));
            // The five use cases go to the refresh presenter factory in a fixed order: read cache,
            // refresh, load more, update, get list. All five must already be assigned.
            this.normalRefreshPresenterProvider = px6.a(NormalRefreshPresenter_Factory.create(
                    this.normalReadCacheUseCaseProvider, this.normalChannelRefreshUseCaseProvider,
                    this.normalChannelLoadMoreUseCaseProvider, this.normalChannelUpdateUseCaseProvider,
                    this.normalChannelGetListUseCaseProvider));
            // The presenter is built after everything it takes: the channel data, the location
            // switch, the ref-count, item, impression and list-update use cases, and the refresh
            // presenter. Any of them assigned later would reach the factory as null. The ad helper
            // and the adapter below take this provider in turn.
            this.realEstateChannelPresenterProvider = px6.a(RealEstateChannelPresenter_Factory.create(
                    this.channelDataProvider, this.switchRealEstateLocationUseCaseProvider,
                    this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider,
                    this.normalChannelItemUseCaseProvider, this.impressionTrackerProvider,
                    this.notifyListUpdateUseCaseProvider, this.normalRefreshPresenterProvider));
            // Context and refresh data are read from the stored module. Nothing in the use-case
            // chain above needs them. They must still precede the ad helper, the adapter and the
            // list widgets, which all take the context.
            this.contextProvider = px6.a(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = px6.a(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The cast lets the presenter provider fill the helper factory's parameter, whose
            // declared type differs. The helper is tied to this channel's presenter.
            this.advertisementCardHelperProvider = px6.a(AdvertisementCardHelper_Factory.create(
                    this.contextProvider, (cz6) this.realEstateChannelPresenterProvider));
            this.adItemViewProvider = px6.a(AdItemView_Factory.create(
                    this.refreshDataProvider, this.contextProvider, this.advertisementCardHelperProvider));
            this.footerPresenterProvider = px6.a(Appender_Factory.create());
            // The adapter takes the ad item view, the footer appender and the presenter, so all
            // three are built first.
            this.newsAdapterV2Provider = px6.a(NewsAdapterV2_Factory.create(this.adItemViewProvider,
                    this.footerPresenterProvider, (cz6) this.realEstateChannelPresenterProvider));
            this.newsListLayoutManagerProvider = px6.a(NewsListLayoutManagerFactory.create(this.contextProvider));
            this.newsListItemAnimatorProvider = px6.a(NewsListItemAnimatorFactory.create());
            this.normalChannelItemDecorationProvider = px6.a(NewsListItemDecorationFactory.create(this.contextProvider));
            // The list view is assembled last from context, adapter, layout manager, animator and
            // decoration. Moving it above any of these would pass a null provider.
            this.newsRecyclerViewV2Provider = px6.a(NewsRecyclerViewV2Factory.create(this.contextProvider,
                    (cz6) this.newsAdapterV2Provider, this.newsListLayoutManagerProvider,
                    this.newsListItemAnimatorProvider, this.normalChannelItemDecorationProvider));
        }

        /**
         * Presenter, list view and adapter are each fetched with get() when injection runs. The
         * fragment is filled in place and returned so callers can chain.
         */
        public final RealEstateChannelFragment injectRealEstateChannelFragment(RealEstateChannelFragment realEstateChannelFragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(realEstateChannelFragment,
                    realEstateChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(realEstateChannelFragment,
                    newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(realEstateChannelFragment, newsAdapterV2Provider.get());
            return realEstateChannelFragment;
        }

        @Override
        public void inject(RealEstateChannelFragment realEstateChannelFragment) {
            injectRealEstateChannelFragment(realEstateChannelFragment);
        }

        /**
         * All provider fields are assigned here, before the instance can be used, so inject works
         * on any constructed component. Calling initialize again would replace every provider with
         * a new chain, and only fragments injected afterwards would see it.
         */
        public RealEstateChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }
    }

    /**
     * This is the graph for the full-program list. It uses ChannelRepository2 with card-list use
     * cases instead of the normal-channel repository. It takes its channel data, context and
     * refresh data from RefreshModule6 rather than ChannelModule.
     */
    public final class MiguFullProgramComponentImpl implements MiguFullProgramSubcomponent {
        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public SchedulerModule schedulerModule;
        public TransformModule transformModule;
        public RefreshModule6 refreshModule;
        public RecyclerViewModule2 recyclerViewModule;
        public cz6<PlaybillListRepository> playbillListRepositoryProvider;
        public cz6<ChannelRepository2> channelRepository2Provider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<Set<ObservableTransformer<CardList4, CardList4>>> cardUpdateTransformersProvider;
        public cz6<CardUpdateUseCase2> cardUpdateUseCase2Provider;
        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardListRefreshTransformersProvider;
        public cz6<CardListRefreshUseCase> cardListRefreshUseCaseProvider;
        public cz6<Set<ObservableTransformer<CardList4, CardList4>>> loadMoreTransformersProvider;
        public cz6<CardListLoadMoreUseCase> cardListLoadMoreUseCaseProvider;
        public FullProgramRefreshPresenter_Factory refreshPresenterFactory;
        public cz6<ChannelData> channelDataProvider;
        public cz6<MiguFullProgramData> miguFullProgramDataProvider;
        public cz6<MiguFullProgramPresenter> miguFullProgramPresenterProvider;
        public cz6<RefreshData> refreshDataProvider;
        public cz6<Context> contextProvider;
        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;
        public cz6<AdItemView> adItemViewProvider;
        public cz6<Appender> footerPresenterProvider;
        public cz6<NewsAdapterV2> fullProgramNewsAdapterV2Provider;
        public cz6<RecyclerView.LayoutManager> fullProgramNewsListLayoutManagerProvider;
        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        @Override
        public void inject(MiguFullProgramListFragment miguFullProgramListFragment) {
            injectMiguFullProgramListFragment(miguFullProgramListFragment);
        }

        // Builds the scoped providers of the full-program list graph.
        public final void initialize(RefreshModule6 fullProgramListModule) {
            // The playbill repository and the enclosing component's card helper feed
            // ChannelRepository2. That repository backs the update, refresh and load-more use
            // cases below.
            this.playbillListRepositoryProvider = px6.a(PlaybillListRepository_Factory.create());
            this.channelRepository2Provider = px6.a(ChannelRepository2_Factory.create(this.playbillListRepositoryProvider,
                    ChannelComponentImpl.genericCardRepositoryHelperOf(ChannelComponentImpl.this)));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(this.schedulerModule));
            this.uiSchedulerProvider = px6.a(SchedulerFactory2.create(this.schedulerModule));
            this.transformModule = new TransformModule();
            // The update and load-more transformer sets share the type
            // Set<ObservableTransformer<CardList4, CardList4>>, so mixing them up still compiles.
            // Unlike the normal-channel graphs, these sets come from TransformModule alone, not
            // from channel data.
            this.cardUpdateTransformersProvider = px6.a(CardUpdateTransformersFactory.create(this.transformModule));
            this.cardUpdateUseCase2Provider = px6.a(CardUpdateUseCase2_Factory.create(
                    this.channelRepository2Provider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.cardUpdateTransformersProvider));
            this.cardListRefreshTransformersProvider = px6.a(CardListRefreshTransformersFactory.create(this.transformModule));
            this.cardListRefreshUseCaseProvider = px6.a(CardListRefreshUseCase_Factory.create(
                    this.channelRepository2Provider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.cardListRefreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(TransformersFactory.create(this.transformModule));
            this.cardListLoadMoreUseCaseProvider = px6.a(CardListLoadMoreUseCase_Factory.create(
                    this.channelRepository2Provider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.loadMoreTransformersProvider));
            // The refresh presenter factory is kept as is, not passed through px6.a like the other
            // providers. It goes straight to the MiguFullProgramPresenter factory, so it must
            // exist before that call.
            this.refreshPresenterFactory = FullProgramRefreshPresenter_Factory.create(this.cardUpdateUseCase2Provider,
                    this.cardListRefreshUseCaseProvider, this.cardListLoadMoreUseCaseProvider);
            // The module is stored only here, after the use cases, because none of them read it.
            // It must still precede the channel data, program data, refresh data and context
            // factories, which do read it.
            this.refreshModule = sx6.a(fullProgramListModule);
            this.channelDataProvider = px6.a(FullProgramChannelDataFactory.create(this.refreshModule));
            this.miguFullProgramDataProvider = px6.a(MiguFullProgramDataFactory.create(this.refreshModule));
            // The presenter takes the refresh presenter factory, the channel data and the program
            // data. All three are assigned just above.
            this.miguFullProgramPresenterProvider = px6.a(MiguFullProgramPresenter_Factory.create(
                    this.refreshPresenterFactory, this.channelDataProvider, this.miguFullProgramDataProvider));
            this.refreshDataProvider = px6.a(FullProgramRefreshDataFactory.create(this.refreshModule));
            this.contextProvider = px6.a(FullProgramContextFactory.create(this.refreshModule));
            // The cast lets the full-program presenter provider fill the helper factory's
            // parameter. The ad helper and the adapter below both work against this presenter.
            this.advertisementCardHelperProvider = px6.a(AdvertisementCardHelper_Factory.create(
                    this.contextProvider, (cz6) this.miguFullProgramPresenterProvider));
            this.adItemViewProvider = px6.a(AdItemView_Factory.create(this.refreshDataProvider,
                    this.contextProvider, this.advertisementCardHelperProvider));
            this.footerPresenterProvider = px6.a(Appender_Factory.create());
            this.fullProgramNewsAdapterV2Provider = px6.a(NewsAdapterV2_Factory.create(
                    this.adItemViewProvider, this.footerPresenterProvider, (cz6) this.miguFullProgramPresenterProvider));
            // RecyclerViewModule2 is created just before the layout manager and animator that are
            // built from it. The decoration takes only the context.
            this.recyclerViewModule = new RecyclerViewModule2();
            this.fullProgramNewsListLayoutManagerProvider = px6.a(FullProgramLayoutManagerFactory
                    .create(this.recyclerViewModule, this.contextProvider));
            this.itemAnimatorProvider = px6.a(FullProgramItemAnimatorFactory.create(this.recyclerViewModule));
            this.itemDecorationProvider = px6.a(FullProgramItemDecorationFactory.create(this.contextProvider));
            // The list view is assembled last from context, adapter, layout manager, animator and
            // decoration. All of them must already be assigned.
            this.newsRecyclerViewV2Provider = px6.a(NewsRecyclerViewV2Factory.create(this.contextProvider,
                    (cz6) this.fullProgramNewsAdapterV2Provider, this.fullProgramNewsListLayoutManagerProvider,
                    this.itemAnimatorProvider, this.itemDecorationProvider));
        }

        public final MiguFullProgramListFragment injectMiguFullProgramListFragment(MiguFullProgramListFragment miguFullProgramListFragment) {
            // The injection order here is presenter, adapter, then list view. Each value is
            // fetched with get() at the moment of injection.
            MiguFullProgramListFragmentInjector.injectPresenter(miguFullProgramListFragment, miguFullProgramPresenterProvider.get());
            MiguFullProgramListFragmentInjector.injectNewsAdapter(miguFullProgramListFragment, fullProgramNewsAdapterV2Provider.get());
            MiguFullProgramListFragmentInjector.injectNewsListView(miguFullProgramListFragment,
                    newsRecyclerViewV2Provider.get());
            return miguFullProgramListFragment;
        }

        /**
         * The constructor assigns every provider before inject can be called. A second initialize
         * call would rebuild the whole chain.
         */
        public MiguFullProgramComponentImpl(RefreshModule6 fullProgramListModule) {
            initialize(fullProgramListModule);
        }
    }

    /**
     * This is the graph for the comic channel. It has the same normal-channel repository, use
     * cases and list widgets as the real-estate graph, but no location switching.
     */
    public final class ComicChannelComponentImpl implements ComicChannelSubcomponent {
        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;
        public cz6<AdItemView> adItemViewProvider;
        public cz6<Appender> footerPresenterProvider;
        public cz6<NewsAdapterV2> newsAdapterV2Provider;
        public cz6<RecyclerView.LayoutManager> comicChannelListLayoutManagerProvider;
        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public cz6<ChannelData> channelDataProvider;
        public cz6<NormalChannelRepository> normalChannelRepositoryProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public cz6<NormalChannelItemUseCase> normalChannelItemUseCaseProvider;
        public cz6<ImpressionTracker> impressionTrackerProvider;
        public cz6<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public cz6<Set<ObservableTransformer<CachedItemList<Card>, CachedItemList<Card>>>> readCacheTransformersProvider;
        public cz6<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public cz6<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public cz6<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public cz6<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public cz6<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public cz6<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public cz6<ComicChannelPresenter> comicChannelPresenterProvider;
        public cz6<Context> contextProvider;
        public cz6<RefreshData> refreshDataProvider;

        @Override
        public void inject(ComicChannelFragment comicChannelFragment) {
            injectComicChannelFragment(comicChannelFragment);
        }

        // Builds the scoped providers of the comic channel graph.
        public final void initialize(ChannelModule module) {
            // The module is stored first because the channel data, impression, context and refresh
            // data factories capture this field when they are created.
            this.channelModule = sx6.a(module);
            this.channelDataProvider = px6.a(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            // This repository draws on the enclosing component's data sources and card helper, as
            // in the real-estate graph. The channel data is this graph's own.
            this.normalChannelRepositoryProvider = px6.a(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                    this.channelDataProvider,
                    ChannelComponentImpl.normalChannelRepositoryFactoryOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelLocalDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelRemoteDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelOfflineDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.genericCardRepositoryHelperOf(ChannelComponentImpl.this)));
            // The UI scheduler is created first because the increase use case needs only it. The
            // IO scheduler follows just before the decrease use case, the first to need both.
            // Moving either below its first use would pass null.
            this.schedulerModule = new SchedulerModule();
            this.uiSchedulerProvider = px6.a(SchedulerFactory2.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider = px6.a(IncreaseRefCountUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(this.schedulerModule));
            // The IO and UI schedulers share a type, so their order in these argument lists is not
            // checked by the compiler.
            this.decreaseRefCountUseCaseProvider = px6.a(DecreaseRefCountUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.normalChannelItemUseCaseProvider = px6.a(NormalChannelItemUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.impressionTrackerProvider = px6.a(
                    ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule,
                            this.uiSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = px6.a(NotifyListUpdateUseCase_Factory.create(
                    (cz6) this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.readCacheTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalReadCacheUseCaseProvider = px6.a(NormalReadCacheUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.readCacheTransformersProvider));
            // The refresh, load-more and get-list transformer sets have identical types. Each use
            // case must receive the set built by its own factory.
            this.refreshTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelRefreshUseCaseProvider = px6.a(NormalChannelRefreshUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.refreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = px6.a(NormalChannelLoadMoreUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.loadMoreTransformersProvider));
            this.updateTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelUpdateUseCaseProvider = px6.a(NormalChannelUpdateUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.updateTransformersProvider));
            this.getListTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelGetListUseCaseProvider = px6.a(NormalChannelGetListUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.getListTransformersProvider));
            // The five use cases go to the refresh presenter in a fixed order: read cache,
            // refresh, load more, update, get list.
            this.normalRefreshPresenterProvider = px6.a(NormalRefreshPresenter_Factory.create(
                    this.normalReadCacheUseCaseProvider, this.normalChannelRefreshUseCaseProvider,
                    this.normalChannelLoadMoreUseCaseProvider, this.normalChannelUpdateUseCaseProvider,
                    this.normalChannelGetListUseCaseProvider));
            // The presenter takes channel data, the ref-count, item, impression and list-update
            // use cases, and the refresh presenter. All must be assigned before this call.
            this.comicChannelPresenterProvider = px6.a(ComicChannelPresenter_Factory.create(
                    this.channelDataProvider, this.increaseRefCountUseCaseProvider,
                    this.decreaseRefCountUseCaseProvider, this.normalChannelItemUseCaseProvider,
                    this.impressionTrackerProvider, this.notifyListUpdateUseCaseProvider,
                    this.normalRefreshPresenterProvider));
            // Context and refresh data only need the stored module. They must precede the ad
            // helper, the adapter and the list widgets that take the context.
            this.contextProvider = px6.a(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = px6.a(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The cast lets the comic presenter provider fill the helper factory's parameter. The
            // adapter below takes the same provider.
            this.advertisementCardHelperProvider = px6.a(AdvertisementCardHelper_Factory.create(this.contextProvider,
                    (cz6) this.comicChannelPresenterProvider));
            this.adItemViewProvider = px6.a(AdItemView_Factory.create(
                    this.refreshDataProvider, this.contextProvider, this.advertisementCardHelperProvider));
            this.footerPresenterProvider = px6.a(Appender_Factory.create());
            this.newsAdapterV2Provider = px6.a(NewsAdapterV2_Factory.create(this.adItemViewProvider,
                    this.footerPresenterProvider, (cz6) this.comicChannelPresenterProvider));
            this.comicChannelListLayoutManagerProvider = px6.a(NewsListLayoutManagerFactory.create(this.contextProvider));
            this.itemAnimatorProvider = px6.a(NewsListItemAnimatorFactory.create());
            this.itemDecorationProvider = px6.a(NewsListItemDecorationFactory.create(this.contextProvider));
            // The list view comes last because it takes the adapter, layout manager, animator and
            // decoration built above.
            this.newsRecyclerViewV2Provider = px6.a(NewsRecyclerViewV2Factory.create(this.contextProvider,
                    (cz6) this.newsAdapterV2Provider, this.comicChannelListLayoutManagerProvider,
                    this.itemAnimatorProvider, this.itemDecorationProvider));
        }

        /**
         * The constructor assigns every provider before the component can inject a fragment.
         */
        public ComicChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }
    }
}
