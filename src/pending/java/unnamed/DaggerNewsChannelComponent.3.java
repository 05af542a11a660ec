package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.VideoImmerseContract$Presenter;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract$Presenter;
import com.wellatro.thor.presentation.RefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Root of the channel object graph. The provider fields hold the data sources and repositories
 * that the nested component classes draw on. Each nested class is an inner (non-static) class, so
 * it reaches these through the static get...Provider accessors, passing
 * DaggerNewsChannelComponent.this.
 */
public final class DaggerNewsChannelComponent implements ChannelComponent
{
    public cz6<PopularLocalDataSource> popularLocalDataSourceProvider;
    public cz6<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public cz6<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public cz6<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public cz6<PopularChannelRepository> popularChannelRepositoryProvider;
    public cz6<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider1;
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
    
    /**
     * Component for NewsActivity. It builds the related-news presenter from the outer news-related
     * repository provider and its own pair of schedulers, then hands that presenter to the
     * activity.
     */
    public final class NewsActivityComponentImpl implements NewsActivityComponent
    {
        /**
         * Supplied by the caller. Every NewsActivityBindingHolder_... factory below receives it as
         * its first argument, so this one holder backs each piece built here.
         */
        public NewsActivityBindingHolder bindingHolder;
        /**
         * Holds an ApiModule despite its name. It is created inside initialize rather than passed
         * in, so each NewsActivityComponentImpl gets its own.
         */
        public ApiModule schedulerModule;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> mainSchedulerProvider;
        public cz6<RefreshPresenter2<Card, NewsRelatedRequest, NewsRelatedResponse>> refreshPresenter2Provider;
        public cz6<UseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> useCaseProvider;
        public cz6<BaseViewModel<Card, NewsRelatedRequest, NewsRelatedResponse>> baseViewModelProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<NewsRelatedContract$Presenter> presenterProvider;
        
        /**
         * The whole graph is built here, once per instance. initialize is public, and calling it
         * again would replace every provider and create a fresh ApiModule.
         */
        public NewsActivityComponentImpl(final NewsActivityBindingHolder newsActivityBindingHolder) {
            super();
            this.initialize(newsActivityBindingHolder);
        }
        
        /**
         * Order matters. Each factory receives the field values present when it is created, so a
         * provider must be assigned before any later line passes it on. Moving the
         * presenterProvider line up, for example, would hand null in place of the five providers
         * it depends on.
         */
        public final void initialize(final NewsActivityBindingHolder newsActivityBindingHolder) {
            // Stored first because the factories below read this.bindingHolder, not the parameter.
            this.bindingHolder = sx6.a(newsActivityBindingHolder);
            // The inline assignment sets schedulerModule before the next line reads it for the
            // main scheduler. Splitting this expression must keep that order.
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.schedulerModule = new ApiModule()));
            this.mainSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.schedulerModule));
            // This line and the four after it call getNewsRelatedRepositoryProvider on the outer
            // instance. The repository therefore comes from the outer component, while both
            // schedulers are local to this one.
            this.refreshPresenter2Provider = px6.a(NewsActivityBindingHolder_ProvideRefreshPresenter2Factory.create(this.bindingHolder, DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.useCaseProvider = px6.a(NewsActivityBindingHolder_ProvideUseCaseFactory.create(this.bindingHolder, DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.baseViewModelProvider = px6.a(NewsActivityBindingHolder_ProvideBaseViewModelFactory.create(this.bindingHolder, DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            // CacheTransformerProvider and DataRepository are built by their own factories and
            // take no binding holder, unlike the three lines above.
            this.cacheTransformerProvider = px6.a(CacheTransformerProvider_Factory.create(DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.dataRepositoryProvider = px6.a(DataRepository_Factory.create(DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            // Assigned last because it consumes all five providers set above.
            this.presenterProvider = px6.a(NewsActivityBindingHolder_ProvidePresenterFactory.create(this.bindingHolder, this.refreshPresenter2Provider, this.useCaseProvider, this.baseViewModelProvider, this.cacheTransformerProvider, this.dataRepositoryProvider));
        }
        
        /**
         * Sets the related presenter on the activity and returns the same activity. The presenter
         * is requested from presenterProvider at this point, so this must run after the
         * constructor has finished initialize.
         */
        public final NewsActivity injectActivity(final NewsActivity newsActivity) {
            NewsActivityInjector.injectRelatedPresenter(newsActivity, this.presenterProvider.get());
            return newsActivity;
        }
    }
    
    public final class TestAdListComponentImpl implements TestAdListComponent
    {
        public TestAdListModule refreshModule;
        public ApiModule apiModule;
        public cz6<Scheduler> ioScheduler;
        public cz6<Scheduler> mainScheduler;
    }
    
    /**
     * Component for TestingOppoListFragment. Unlike the other components, it also builds the list
     * UI: header and item binders, an adapter holder, and a NewsRecyclerViewV2 with its layout
     * manager, animator and decoration.
     */
    public final class TestingOppoListComponentImpl implements TestingOppoListComponent
    {
        public RefreshModule2 refreshModule;
        public ApiModule apiModule;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        /**
         * A set of transformers over RefreshResult<Card>. It is passed into the card view model
         * factory.
         */
        public cz6<Set<ObservableTransformer<RefreshResult<Card>, RefreshResult<Card>>>> transformersProvider;
        public cz6<CardViewModel> cardViewModelProvider;
        /**
         * Keeps the field name test as it stands. It holds the RefreshPresenter2 from which
         * presenterProvider is built.
         */
        public cz6<RefreshPresenter2<Card, BaseModel, CardListBase<Card>>> test;
        public cz6<UseCase<Card, BaseModel, CardListBase<Card>>> useCaseProvider;
        public cz6<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> presenterProvider;
        public cz6<Context> contextProvider;
        public cz6<RefreshData> refreshDataProvider;
        /**
         * Held directly, without px6.a, unlike the fields around it. It is cast to cz6 where the
         * header binder and adapter holder take it.
         */
        public ChannelAdapterFactory channelAdapterFactory;
        public cz6<NewsListHeaderBinder> newsListHeaderBinderProvider;
        public cz6<ComicView> comicViewProvider;
        public cz6<NewsListItemBinder> newsListItemBinderProvider;
        public cz6<NewsAdapterHolder> newsAdapterHolderProvider;
        public cz6<RecyclerView.LayoutManager> providerProvider;
        public cz6<RecyclerView.ItemAnimator> defaultItemAnimatorProvider;
        public cz6<RecyclerView.ItemDecoration> recyclerViewProvider;
        public cz6<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        
        public TestingOppoListComponentImpl(final RefreshModule2 refreshModule) {
            super();
            this.initialize(refreshModule);
        }
        
        /**
         * Wraps a value from presenterProvider in a new TestOppoListPresenter on every call.
         */
        public final TestOppoListPresenter createPresenter() {
            return new TestOppoListPresenter(this.presenterProvider.get());
        }
        
        /**
         * Dependency order runs as follows: schedulers, then transformers and the card view model,
         * then the presenter pieces, then context and refresh data, and last the view objects that
         * need both the presenter and the context. Moving a line above the one that assigns a
         * field it reads would pass null into that factory.
         */
        public final void initialize(final RefreshModule2 refreshModule2) {
            this.refreshModule = sx6.a(refreshModule2);
            // The inline assignment of apiModule must happen before the next line reads it.
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.transformersProvider = px6.a(RefreshModule2_ProvideTransformersFactory.create(this.refreshModule));
            // TestOppoListRepository_Factory.create() is called here and on the next two lines
            // rather than kept in a field. Only this call site needs the raw cast to cz6.
            this.cardViewModelProvider = px6.a(CardViewModelFactory.create((cz6) TestOppoListRepository_Factory.create(), this.ioSchedulerProvider, this.uiSchedulerProvider, this.transformersProvider));
            this.test = px6.a(RefreshModule2_ProvideRefreshPresenter2Factory.create(this.refreshModule, TestOppoListRepository_Factory.create(), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(RefreshModule2_ProvideUseCaseFactory.create(this.refreshModule, TestOppoListRepository_Factory.create(), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // Needs cardViewModelProvider, test and useCaseProvider, so it must follow all three.
            this.presenterProvider = px6.a(RefreshModule2_ProvideRefreshPresenterFactory.create(this.refreshModule, this.cardViewModelProvider, this.test, this.useCaseProvider));
            this.contextProvider = px6.a(RefreshModule2_ProvideContextFactory.create(this.refreshModule));
            this.refreshDataProvider = px6.a(RefreshModule2_ProvideRefreshDataFactory.create(this.refreshModule));
            // Must follow presenterProvider, because the adapter factory is created from it.
            this.channelAdapterFactory = ChannelAdapterFactory.create(this.presenterProvider);
            // The header binder takes the context and the adapter factory, both assigned above.
            this.newsListHeaderBinderProvider = px6.a(NewsListHeaderBinder_Factory.create(this.contextProvider, (cz6) this.channelAdapterFactory));
            // ComicView depends on the header binder assigned just above, as well as on refresh
            // data and context.
            this.comicViewProvider = px6.a(ComicView_Factory.create(this.refreshDataProvider, this.contextProvider, this.newsListHeaderBinderProvider));
            this.newsListItemBinderProvider = px6.a(NewsListItemBinder_Factory.create());
            // Combines the comic view, item binder and adapter factory. The recycler view below is
            // built from this holder.
            this.newsAdapterHolderProvider = px6.a(NewsAdapterHolder_Factory.create(this.comicViewProvider, this.newsListItemBinderProvider, (cz6) this.channelAdapterFactory));
            this.providerProvider = px6.a(LayoutManagerFactory.create(this.contextProvider));
            this.defaultItemAnimatorProvider = px6.a(ItemAnimatorFactory.create());
            this.recyclerViewProvider = px6.a(ItemDecorationFactory.create(this.contextProvider));
            // Built last. The adapter holder is cast to cz6 to fit the factory's parameter.
            this.newsRecyclerViewV2Provider = px6.a(NewsRecyclerViewFactory.create(this.contextProvider, (cz6) this.newsAdapterHolderProvider, this.providerProvider, this.defaultItemAnimatorProvider, this.recyclerViewProvider));
        }
        
        @Override
        public void inject(final TestingOppoListFragment testingOppoListFragment) {
            this.injectTestingOppoListFragment(testingOppoListFragment);
        }
        
        /**
         * Injection order is presenter, then recycler view, then adapter holder. The presenter is
         * a fresh TestOppoListPresenter from createPresenter, while the other two come from
         * providers. The same fragment is returned.
         */
        public final TestingOppoListFragment injectTestingOppoListFragment(final TestingOppoListFragment testingOppoListFragment) {
            TestingOppoListFragmentInjector.injectPresenter(testingOppoListFragment, this.createPresenter());
            TestingOppoListFragmentInjector.injectRecyclerView(testingOppoListFragment, this.newsRecyclerViewV2Provider.get());
            TestingOppoListFragmentInjector.injectAdapterHolder(testingOppoListFragment, this.newsAdapterHolderProvider.get());
            return testingOppoListFragment;
        }
    }
    
    /**
     * Component for VideoImmerseActivity, driven by an AdvertisementModule.
     */
    public final class VideoImmerseComponentImpl implements VideoImmerseComponent
    {
        public AdvertisementModule advertisementModule;
        public ApiModule apiModule;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, ChannelRequest, ChannelResponse>> refreshPresenter2Provider;
        public cz6<UseCase<Card, ChannelRequest, ChannelResponse>> useCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VideoImmerseContract$Presenter> presenterProvider;
        
        public VideoImmerseComponentImpl(final AdvertisementModule advertisementModule) {
            super();
            this.initialize(advertisementModule);
        }
        
        /**
         * Follows the same dependency-order rule as the other initialize methods.
         * presenterProvider goes last because it consumes the five providers before it.
         */
        public final void initialize(final AdvertisementModule advertisementModule) {
            this.advertisementModule = sx6.a(advertisementModule);
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            // The presenter and use case draw on getVideoImmerseChannelRepositoryProvider. The
            // cache transformer, data repository and sync factory below draw on
            // getVideoImmerseRepositoryProvider instead, so the two groups are fed by different
            // outer providers.
            this.refreshPresenter2Provider = px6.a(AdvertisementModule_ProvideRefreshPresenter2Factory.create(this.advertisementModule, DaggerNewsChannelComponent.getVideoImmerseChannelRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(AdvertisementModule_ProvideUseCaseFactory.create(this.advertisementModule, DaggerNewsChannelComponent.getVideoImmerseChannelRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(CacheTransformerProvider_Factory.create(DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(DataRepository_Factory.create(DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The sync factory takes both schedulers, like the presenter pieces above.
            this.channelSyncFactoryProvider = px6.a(ChannelSyncFactory_Factory.create(DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(AdvertisementModule_ProvidePresenterFactory.create(this.advertisementModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmerseActivity videoImmerseActivity) {
            this.injectActivity(videoImmerseActivity);
        }
        
        public final VideoImmerseActivity injectActivity(final VideoImmerseActivity videoImmerseActivity) {
            // The presenter is requested from presenterProvider at injection time.
            // VideoImmerseSecondaryComponentImpl injects the same activity type with a graph built
            // from VideoImmerseIntentModule instead.
            VideoImmerseActivityInjector.injectPresenter(videoImmerseActivity, this.presenterProvider.get());
            return videoImmerseActivity;
        }
    }
    
    /**
     * A second way to inject VideoImmerseActivity. Every piece here reads
     * getVideoImmerseRepositoryProvider only.
     */
    public final class VideoImmerseSecondaryComponentImpl implements VideoImmerseSecondaryComponent
    {
        public VideoImmerseIntentModule intentModule;
        public ApiModule apiModule;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, VideoImmerseRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public cz6<UseCase<Card, VideoImmerseRequest, CardListBase<Card>>> useCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VideoImmerseContract$Presenter> presenterProvider;
        
        public VideoImmerseSecondaryComponentImpl(final VideoImmerseIntentModule intentModule) {
            super();
            this.initialize(intentModule);
        }
        
        public final void initialize(final VideoImmerseIntentModule intentModule) {
            this.intentModule = sx6.a(intentModule);
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VideoImmerseIntentModule_ProvideRefreshPresenter2Factory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(VideoImmerseIntentModule_ProvideUseCaseFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The cache transformer and the data repository on the next line receive only the UI
            // scheduler. The sync factory after them receives both schedulers.
            this.cacheTransformerProvider = px6.a(VideoImmerseIntentModule_ProvideCacheTransformerProviderFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VideoImmerseIntentModule_ProvideDataRepositoryFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VideoImmerseIntentModule_ProvideChannelSyncFactoryFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VideoImmerseIntentModule_ProvidePresenterFactory.create(this.intentModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmerseActivity videoImmerseActivity) {
            this.injectActivity(videoImmerseActivity);
        }
        
        public final VideoImmerseActivity injectActivity(final VideoImmerseActivity videoImmerseActivity) {
            VideoImmerseActivityInjector.injectPresenter(videoImmerseActivity, this.presenterProvider.get());
            return videoImmerseActivity;
        }
    }
    
    /**
     * VideoImmersionFragment can be injected by several components: this one, the Secondary,
     * Tertiary, Quaternary, Quinary and Senary variants, and the Vine and VineTopic ones. Which
     * one is used decides the module and data source. The injected value is always a
     * VineContract$Presenter.
     */
    public final class VideoImmersionComponentImpl implements VideoImmersionComponent
    {
        public DataModule dataModule;
        public ApiModule apiModule;
        public cz6<DataSource2> dataSourceProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public cz6<UseCase<Card, VineRequest, CardListBase<Card>>> useCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionComponentImpl(final DataModule dataModule) {
            super();
            this.initialize(dataModule);
        }
        
        /**
         * The data source comes first because every presenter piece below reads
         * dataSourceProvider. The schedulers follow, and presenterProvider goes last.
         */
        public final void initialize(final DataModule dataModule) {
            this.dataModule = sx6.a(dataModule);
            // Wraps the outer vine data source provider in a DataSource2. The Quaternary, Quinary
            // and Senary components each build their own the same way.
            this.dataSourceProvider = px6.a(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(DataModule_ProvideRefreshPresenter2Factory.create(this.dataModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(DataModule_ProvideUseCaseFactory.create(this.dataModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(DataModule_ProvideCacheTransformerProviderFactory.create(this.dataModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(DataModule_ProvideDataRepositoryFactory.create(this.dataModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(DataModule_ProvideChannelSyncFactoryFactory.create(this.dataModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(DataModule_ProvidePresenterFactory.create(this.dataModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        /**
         * The parameter named list is the fragment. It is returned unchanged after the presenter
         * is set.
         */
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same shape as VideoImmersionComponentImpl but with no use case, so the presenter factory
     * takes four providers instead of five.
     */
    public final class VideoImmersionQuaternaryComponentImpl implements VideoImmersionQuaternaryComponent
    {
        public VineTopicModule2 topicModule;
        public ApiModule apiModule;
        public cz6<DataSource2> dataSourceProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionQuaternaryComponentImpl(final VineTopicModule2 topicModule) {
            super();
            this.initialize(topicModule);
        }
        
        public final void initialize(final VineTopicModule2 topicModule) {
            this.topicModule = sx6.a(topicModule);
            this.dataSourceProvider = px6.a(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VineTopicModule2_ProvideRefreshPresenter2Factory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(VineTopicModule2_ProvideCacheTransformerProviderFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VineTopicModule2_ProvideDataRepositoryFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VineTopicModule2_ProvideChannelSyncFactoryFactory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VineTopicModule2_ProvidePresenterFactory.create(this.topicModule, this.refreshPresenter2Provider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same shape as the quaternary component, built from a VinePresenterModule.
     */
    public final class VideoImmersionQuinaryComponentImpl implements VideoImmersionQuinaryComponent
    {
        /**
         * Named topicModule, but holds the VinePresenterModule passed to the constructor.
         */
        public VinePresenterModule topicModule;
        public ApiModule apiModule;
        public cz6<DataSource2> dataSourceProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionQuinaryComponentImpl(final VinePresenterModule presenterModule) {
            super();
            this.initialize(presenterModule);
        }
        
        public final void initialize(final VinePresenterModule presenterModule) {
            this.topicModule = sx6.a(presenterModule);
            this.dataSourceProvider = px6.a(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VinePresenterModule_ProvideRefreshPresenter2Factory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(VinePresenterModule_ProvideCacheTransformerProviderFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VinePresenterModule_ProvideDataRepositoryFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VinePresenterModule_ProvideChannelSyncFactoryFactory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VinePresenterModule_ProvidePresenterFactory.create(this.topicModule, this.refreshPresenter2Provider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * The smallest vine variant. A VideoLiveCardRepository feeds a single RefreshPresenter2, and
     * the presenter is built from that alone.
     */
    public final class VideoImmersionSecondaryComponentImpl implements VideoImmersionSecondaryComponent
    {
        public VineProfileModule profileModule;
        public ApiModule apiModule;
        public cz6<VideoLiveCardRepository> videoLiveCardRepositoryProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, BaseModel, CardListResult>> refreshPresenter2Provider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionSecondaryComponentImpl(final VineProfileModule vineProfileModule) {
            super();
            this.initialize(vineProfileModule);
        }
        
        public final void initialize(final VineProfileModule vineProfileModule) {
            // The inline assignment stores profileModule before the later lines read
            // this.profileModule. The repository is created before the schedulers because it needs
            // neither.
            this.videoLiveCardRepositoryProvider = px6.a(VineProfileModule_ProvideVideoLiveCardRepositoryFactory.create(this.profileModule = sx6.a(vineProfileModule), DaggerNewsChannelComponent.getVideoLiveSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VineProfileModule_ProvideRefreshPresenter2Factory.create(this.profileModule, this.videoLiveCardRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VineProfileModule_ProvidePresenterFactory.create(this.profileModule, this.refreshPresenter2Provider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same shape as VideoImmersionComponentImpl, including a use case, but built from a
     * VineServiceModule.
     */
    public final class VideoImmersionSenaryComponentImpl implements VideoImmersionSenaryComponent
    {
        public VineServiceModule serviceModule;
        public ApiModule apiModule;
        public cz6<DataSource2> dataSourceProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public cz6<UseCase<Card, VineRequest, CardListBase<Card>>> useCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionSenaryComponentImpl(final VineServiceModule serviceModule) {
            super();
            this.initialize(serviceModule);
        }
        
        public final void initialize(final VineServiceModule serviceModule) {
            this.serviceModule = sx6.a(serviceModule);
            this.dataSourceProvider = px6.a(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VineServiceModule_ProvideRefreshPresenter2Factory.create(this.serviceModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(VineServiceModule_ProvideUseCaseFactory.create(this.serviceModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(VineServiceModule_ProvideCacheTransformerProviderFactory.create(this.serviceModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VineServiceModule_ProvideDataRepositoryFactory.create(this.serviceModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VineServiceModule_ProvideChannelSyncFactoryFactory.create(this.serviceModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VineServiceModule_ProvidePresenterFactory.create(this.serviceModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Builds its own VineTopicRepository from the outer topic source and a helper supplied by the
     * module.
     */
    public final class VideoImmersionTertiaryComponentImpl implements VideoImmersionTertiaryComponent
    {
        public VineTopicModule topicModule;
        public ApiModule apiModule;
        public cz6<GenericCardRepositoryHelper> helperProvider;
        public cz6<VineTopicRepository> topicRepositoryProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, VineTopicRequest, CardListResult>> refreshPresenter2Provider;
        public cz6<UseCase<Card, VineTopicRequest, CardListResult>> useCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionTertiaryComponentImpl(final VineTopicModule vineTopicModule) {
            super();
            this.initialize(vineTopicModule);
        }
        
        public final void initialize(final VineTopicModule topicModule) {
            // The inline assignment sets topicModule. The repository on the next line needs
            // helperProvider, so both must be set before it.
            this.helperProvider = px6.a(VineTopicModule_ProvideGenericCardRepositoryHelperFactory.create(this.topicModule = sx6.a(topicModule)));
            // Every presenter piece below takes topicRepositoryProvider, so it must be assigned
            // before them.
            this.topicRepositoryProvider = px6.a(VineTopicRepository_Factory.create(DaggerNewsChannelComponent.getVineTopicSourceProvider(DaggerNewsChannelComponent.this), this.helperProvider));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VineTopicModule_ProvideRefreshPresenter2Factory.create(this.topicModule, this.topicRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(VineTopicModule_ProvideUseCaseFactory.create(this.topicModule, this.topicRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(VineTopicModule_ProvideCacheTransformerProviderFactory.create(this.topicModule, this.topicRepositoryProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VineTopicModule_ProvideDataRepositoryFactory.create(this.topicModule, this.topicRepositoryProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VineTopicModule_ProvideChannelSyncFactoryFactory.create(this.topicModule, this.topicRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VineTopicModule_ProvidePresenterFactory.create(this.topicModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Vine channel backed by a NormalChannelRepository. The repository is assembled from the outer
     * local, offline, factory and remote normal-channel providers plus a helper supplied by the
     * module. This component adds a CachedUseCase that the other vine variants lack.
     */
    public final class VineComponentImpl implements VineComponent
    {
        public VineChannelModule vineModule;
        public ApiModule apiModule;
        public cz6<GenericCardRepositoryHelper> helperProvider;
        public cz6<NormalChannelRepository> repositoryProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, NormalChannelRequest, ChannelResponse>> refreshPresenter2Provider;
        public cz6<UseCase<Card, NormalChannelRequest, ChannelResponse>> useCaseProvider;
        public cz6<CachedUseCase<Card>> cachedUseCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VineComponentImpl(final VineChannelModule vineChannelModule) {
            super();
            this.initialize(vineChannelModule);
        }
        
        public final void initialize(final VineChannelModule vineChannelModule) {
            this.helperProvider = px6.a(VineChannelModule_ProvideGenericCardRepositoryHelperFactory.create(this.vineModule = sx6.a(vineChannelModule)));
            // The argument order is local, offline, factory, remote, helper. helperProvider from
            // the line above must already be set.
            this.repositoryProvider = px6.a(VineChannelModule_ProvideNormalChannelRepositoryFactory.create(this.vineModule, DaggerNewsChannelComponent.getNormalChannelLocalSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelOfflineSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelRemoteSourceProvider(DaggerNewsChannelComponent.this), this.helperProvider));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VineChannelModule_ProvideRefreshPresenter2Factory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(VineChannelModule_ProvideUseCaseFactory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cachedUseCaseProvider = px6.a(VineChannelModule_ProvideCachedUseCaseFactory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(VineChannelModule_ProvideCacheTransformerProviderFactory.create(this.vineModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VineChannelModule_ProvideDataRepositoryFactory.create(this.vineModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VineChannelModule_ProvideChannelSyncFactoryFactory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // Takes six providers, including the cached use case, so it stays last.
            this.presenterProvider = px6.a(VineChannelModule_ProvidePresenterFactory.create(this.vineModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cachedUseCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same wiring as VineComponentImpl, built from a VineContractModule instead of a
     * VineChannelModule.
     */
    public final class VineTopicComponentImpl implements VineTopicComponent
    {
        public VineContractModule contractModule;
        public ApiModule apiModule;
        public cz6<GenericCardRepositoryHelper> helperProvider;
        public cz6<NormalChannelRepository> repositoryProvider;
        public cz6<Scheduler> ioSchedulerProvider;
        public cz6<Scheduler> uiSchedulerProvider;
        public cz6<RefreshPresenter2<Card, NormalChannelRequest, ChannelResponse>> refreshPresenter2Provider;
        public cz6<UseCase<Card, NormalChannelRequest, ChannelResponse>> useCaseProvider;
        public cz6<CachedUseCase<Card>> cachedUseCaseProvider;
        public cz6<CacheTransformerProvider> cacheTransformerProvider;
        public cz6<DataRepository> dataRepositoryProvider;
        public cz6<ChannelSyncFactory> channelSyncFactoryProvider;
        public cz6<VineContract$Presenter> presenterProvider;
        
        public VineTopicComponentImpl(final VineContractModule contractModule) {
            super();
            this.initialize(contractModule);
        }
        
        public final void initialize(final VineContractModule contractModule) {
            this.helperProvider = px6.a(VineContractModule_ProvideGenericCardRepositoryHelperFactory.create(this.contractModule = sx6.a(contractModule)));
            // Uses the same argument order as VineComponentImpl: local, offline, factory, remote,
            // helper.
            this.repositoryProvider = px6.a(VineContractModule_ProvideNormalChannelRepositoryFactory.create(this.contractModule, DaggerNewsChannelComponent.getNormalChannelLocalSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelOfflineSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelRemoteSourceProvider(DaggerNewsChannelComponent.this), this.helperProvider));
            this.ioSchedulerProvider = px6.a(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = px6.a(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = px6.a(VineContractModule_ProvideRefreshPresenter2Factory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = px6.a(VineContractModule_ProvideUseCaseFactory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cachedUseCaseProvider = px6.a(VineContractModule_ProvideCachedUseCaseFactory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = px6.a(VineContractModule_ProvideCacheTransformerProviderFactory.create(this.contractModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = px6.a(VineContractModule_ProvideDataRepositoryFactory.create(this.contractModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = px6.a(VineContractModule_ProvideChannelSyncFactoryFactory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = px6.a(VineContractModule_ProvidePresenterFactory.create(this.contractModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cachedUseCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
}
