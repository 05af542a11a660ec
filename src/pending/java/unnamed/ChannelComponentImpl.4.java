package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.client.CProfileFeedPresenter;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.RefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Outer holder of channel data providers. Each inner *Impl class below is non-static, so it needs
 * an outer instance, and it reads outer providers through ChannelComponentImpl.this. Providers
 * read that way are shared by every inner component built from the same outer instance.
 */
public final class ChannelComponentImpl implements ChannelComponent {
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

  /**
   * Holds a NewsListCacheRepository, whatever the field name suggests.
   */
  public Provider<NewsListCacheRepository> channelPresenterConfigProvider;

  /**
   * Holds a TaskObservableFactory2, whatever the field name suggests.
   */
  public Provider<TaskObservableFactory2> kuaishouChannelProvider;

  public Provider<ChannelRefreshConfig> channelRefreshConfigProvider;

  public Provider<DailyThemeStateSource> dailyThemeStateSourceProvider;

  public Provider<DailyThemeHeaderSource> dailyThemeHeaderSourceProvider;

  /**
   * Wires the discovery fragment: a presenter, a card adapter and a NewsRecyclerViewV2, all built
   * from one ChannelModule2.
   */
  public final class DiscoveryComponentImpl implements DiscoveryComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<DiscoveryRepository> discoveryRepositoryProvider;

    public Provider<DiscoveryPresenterHelper> discoveryPresenterHelperProvider;

    public Provider<DiscoveryRefreshPresenter> discoveryRefreshPresenterProvider;

    public Provider<ChannelData> channelDataProvider;

    public Provider<DiscoveryPresenter> discoveryPresenterProvider;

    public Provider<Context> context$1Provider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public Provider<CardListener> contract$CardClickDelegateProvider;

    public Provider<CardListAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> discoveryRecyclerViewV2Provider;

    public ChannelModule2 channelModule2;

    /**
     * All wiring happens once here, so a component instance is fully built before any inject call.
     */
    public DiscoveryComponentImpl(ChannelModule2 channelModule2Param) {
      initialize(channelModule2Param);
    }

    /**
     * Assignment order matters throughout. Each create call receives the current field value, so
     * moving a line above the one that assigns its argument hands a null provider to that factory.
     */
    public final void initialize(final ChannelModule2 channelModule2Param) {
      this.schedulerModule = new SchedulerModule();
      // A SchedulerModule is created per component instance, so the io and main schedulers here
      // are not taken from the outer component.
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // The repository and the presenter helper each take two scheduler sources: the outer
      // component's scheduler provider and this component's own io/main pair.
      this.discoveryRepositoryProvider = DoubleCheck.provider(PresenterFactory7.create(ChannelComponentImpl.getSchedulerProvider(ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
      this.discoveryPresenterHelperProvider = DoubleCheck.provider(SchedulingPresenterFactory.create(ChannelComponentImpl.getSchedulerProvider(ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
      this.discoveryRefreshPresenterProvider = DoubleCheck.provider(DiscoveryRefreshPresenterFactory.create(discoveryRepositoryProvider, discoveryPresenterHelperProvider));
      // The module is checked and stored only here, after the scheduler-based providers that never
      // read it. It must stay above ChannelDataFactory, the first factory that uses it.
      this.channelModule2 = Preconditions.checkNotNull(channelModule2Param);
      this.channelDataProvider = DoubleCheck.provider(ChannelDataFactory.create(channelModule2));
      // The presenter combines the refresh presenter with the channel data from the module.
      this.discoveryPresenterProvider = DoubleCheck.provider(DiscoveryPresenterFactory.create(discoveryRefreshPresenterProvider, channelDataProvider));
      this.context$1Provider = DoubleCheck.provider(ContextFactory3.create(channelModule2));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory.create(channelModule2));
      // The advertisement card helper takes the presenter provider. The same presenter provider is
      // also handed to the adapter below, so helper, adapter and fragment all draw from
      // discoveryPresenterProvider.
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(context$1Provider, discoveryPresenterProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, context$1Provider, contract$AdvertisementCardHelperProvider));
      // The card click listener's factory takes no arguments, so it depends on nothing in this
      // component.
      this.contract$CardClickDelegateProvider = DoubleCheck.provider(SingletonFactory3.create());
      // The adapter is built from the advertisement delegate, the click listener and the
      // presenter. The delegate in turn needs refresh data, context and the card helper, which is
      // why those three are assigned first.
      this.adapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(contract$AdvertisementDelegateProvider, contract$CardClickDelegateProvider, discoveryPresenterProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(context$1Provider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(context$1Provider));
      // The list view is built last because it needs the context plus the adapter, layout manager,
      // animator and decoration providers assigned above.
      this.discoveryRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewFactory.create(context$1Provider, adapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject23(DiscoveryFragment activity) {
      injectDiscoveryFragment(activity);
    }

    /**
     * Sets presenter, list view and adapter on the fragment from this component's providers. The
     * adapter passed here is from the same adapterProvider that the list view factory received.
     */
    public final DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
      DiscoveryFragment_MembersInjector.injectPresenter(instance,discoveryPresenterProvider.get());

      DiscoveryFragment_MembersInjector.injectResView(instance,discoveryRecyclerViewV2Provider.get());

      DiscoveryFragment_MembersInjector.injectAdapter(instance,adapterProvider.get());

      return instance;
    }
  }

  /**
   * Wires the theme discover list fragment. It backs refresh, load-more and ref-counting with one
   * discoverListRepositoryProvider.
   */
  public final class ThemeDiscoverListComponentImpl implements ThemeDiscoverComponent {
    public ContextModule7 contextModule7;

    public Provider<GetThemeDiscoverListData> getThemeDiscoverListDataProvider;

    public Provider<DiscoverListDataSource> discoverListDataSourceProvider;

    public Provider<DiscoverListRepository> discoverListRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public TransformersModule transformersModule;

    public Provider<Set<ObservableTransformer<DiscoverListResult, DiscoverListResult>>> provideReadCacheTransformersProvider;

    public Provider<CardRefreshUseCase3> cardRefreshUseCase3Provider;

    public Provider<Set<ObservableTransformer<DiscoverListResult, DiscoverListResult>>> loadMoreTransformersProvider;

    public Provider<MiddlewarePresenter> middlewarePresenterProvider;

    public Provider<Set<ObservableTransformer<ListResponse<Card>, ListResponse<Card>>>> provideCardTransformersProvider;

    public Provider<RefreshUseCase3> refreshUseCase3Provider;

    public Provider<ThemeDiscoverListRefreshPresenter> themeDiscoverListRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<Context> context$1Provider;

    public ThemeDiscoverListPresenterFactory themeDiscoverListPresenterFactoryProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public Provider<CardListener> contract$CardClickDelegateProvider;

    public Provider<CardListAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> themeDiscoverRecyclerViewV2Provider;

    public ThemeDiscoverListComponentImpl(ContextModule7 contextModule7Param) {
      initialize(contextModule7Param);
    }

    /**
     * Builds the presenter with new on every call, so each injected fragment gets its own
     * presenter object. Its four collaborators still come from this component's providers.
     */
    public final ThemeDiscoverListPresenter createPresenter() {
      return new ThemeDiscoverListPresenter(getThemeDiscoverListDataProvider.get(), themeDiscoverListRefreshPresenterProvider.get(),increaseRefCountUseCaseProvider.get(),decreaseRefCountUseCaseProvider.get());
    }

    /**
     * Same ordering rule as the discovery component: each provider must be assigned before any
     * later line passes it to a factory.
     */
    public final void initialize(final ContextModule7 contextModule7Param) {
      // The module is stored before anything else because the first data provider already reads
      // it.
      this.contextModule7 = Preconditions.checkNotNull(contextModule7Param);
      this.getThemeDiscoverListDataProvider = DoubleCheck.provider(ThemeDiscoverListProvider.create(contextModule7));
      this.discoverListDataSourceProvider = DoubleCheck.provider(DiscoverListDataSourceFactory.create());
      // The repository uses the outer component's helper provider. All use cases below share this
      // one repository provider.
      this.discoverListRepositoryProvider = DoubleCheck.provider(GenericCardRepositoryProvider.create(discoverListDataSourceProvider, ChannelComponentImpl.getHelperProvider(ChannelComponentImpl.this)));
      // Own scheduler pair for this component, separate from the outer component.
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // One TransformersModule supplies three distinct transformer sets: read-cache, load-more and
      // card transformers. Each set goes to a different use case.
      this.transformersModule = new TransformersModule();
      this.provideReadCacheTransformersProvider = DoubleCheck.provider(TransformersModule_ProvideReadCacheTransformersFactory.create(transformersModule));
      // The cache-read use case gets the read-cache transformer set.
      this.cardRefreshUseCase3Provider = DoubleCheck.provider(CardRefreshUseCase3_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, provideReadCacheTransformersProvider));
      this.loadMoreTransformersProvider = DoubleCheck.provider(TransformersProvider.create(transformersModule));
      // The load-more middleware presenter gets the load-more transformer set.
      this.middlewarePresenterProvider = DoubleCheck.provider(PresenterFactory3.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
      this.provideCardTransformersProvider = DoubleCheck.provider(CardPresenterFactory2.create(transformersModule));
      // The refresh use case gets the card transformer set, typed on ListResponse<Card> rather
      // than DiscoverListResult.
      this.refreshUseCase3Provider = DoubleCheck.provider(RefreshUseCase3_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, provideCardTransformersProvider));
      // The refresh presenter combines cache read, load-more and refresh, so all three use cases
      // must be assigned above it.
      this.themeDiscoverListRefreshPresenterProvider = DoubleCheck.provider(ThemeDiscoverListRefreshPresenterFactory.create(cardRefreshUseCase3Provider, middlewarePresenterProvider, refreshUseCase3Provider));
      // The increase and decrease ref-count use cases share the repository and schedulers with the
      // list use cases.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.refreshDataProvider = DoubleCheck.provider(ThemeDiscoverRefreshDataFactory.create(contextModule7));
      this.context$1Provider = DoubleCheck.provider(ContextProvider3.create(contextModule7));
      // Kept as the factory itself rather than wrapped with DoubleCheck.provider like its
      // neighbours. It is built from the same four providers that createPresenter uses.
      this.themeDiscoverListPresenterFactoryProvider = ThemeDiscoverListPresenterFactory.create(getThemeDiscoverListDataProvider, themeDiscoverListRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
      // The card helper and the adapter receive this presenter factory, not the presenter that
      // createPresenter hands to the fragment.
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(context$1Provider, themeDiscoverListPresenterFactoryProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, context$1Provider, contract$AdvertisementCardHelperProvider));
      this.contract$CardClickDelegateProvider = DoubleCheck.provider(SingletonFactory3.create());
      // The adapter is built from the delegate and click listener assigned just above, plus the
      // presenter factory.
      this.adapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(contract$AdvertisementDelegateProvider, contract$CardClickDelegateProvider, themeDiscoverListPresenterFactoryProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(context$1Provider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(context$1Provider));
      this.themeDiscoverRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewFactory.create(context$1Provider, adapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject29(ThemeDiscoverListFragment activity) {
      injectThemeDiscoverListFragment(activity);
    }

    /**
     * The presenter is created fresh for this call, while the adapter and list view come from this
     * component's providers.
     */
    public final ThemeDiscoverListFragment injectThemeDiscoverListFragment(
        ThemeDiscoverListFragment instance) {
      ThemeDiscoverListFragment_MembersInjector.injectPresenter(instance, createPresenter());

      ThemeDiscoverListFragment_MembersInjector.injectAdapter(instance,adapterProvider.get());

      ThemeDiscoverListFragment_MembersInjector.injectResView(instance,themeDiscoverRecyclerViewV2Provider.get());

      return instance;
    }
  }

  /**
   * Injection point for NewsActivity. Its list providers are typed on Card items requested with
   * NewsRelatedRequest and paged as NewsRelatedPage.
   */
  public final class NewsActivityComponentImpl implements NewsActivityComponent {
    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedPage>> newsRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedPage>> newsLoadMoreUseCaseProvider;

    public Provider<ListRefreshPresenter<Card, NewsRelatedRequest, NewsRelatedPage>> newsListPresenterProvider;

    public Provider<IncreaseRefCountUseCase> newsIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> newsDecreaseRefCountUseCaseProvider;

    public Provider<NewsRelatedContract.Presenter> newsRelatedPresenterProvider;

    public NewsActivityModule newsActivityModule;

    public SchedulerModule schedulerModule;

    @Override
    public void inject12(NewsActivity activity) {
      injectNewsActivity(activity);
    }
  }

  /**
   * Wires CProfileFeedFragment for the friends-activity feed. It reuses the profile feed adapter
   * and list view wiring with a following-list loader as the data source.
   */
  public final class MyFriendActivitiesComponentImpl implements ProfileFriendComponent {
    public RefreshModule11 refreshModule11;

    public Provider<FollowingListLoader> followingListLoaderProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Item, ItemRequest, ItemPage>> repositoryUseCase2Provider;

    public Provider<LoadMoreUseCase<Item, ItemRequest, ItemPage>> baseLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Item, ItemRequest, ItemPage>> provideRefreshPresenterProvider;

    public Provider<ProfileFeedData> profileFeedDataProvider;

    public ProfileFeedModule profileFeedModule;

    public Provider<CreateFollowingTask> createFollowingTaskProvider;

    public Provider<DeleteFollowingTask> deleteFollowingTaskProvider;

    public Provider<GetFollowingStateTask> getFollowingStateTaskProvider;

    public Provider<FetchUserFriendsUseCase> fetchUserFriendsUseCaseProvider;

    public Provider<NetworkUseCase> networkUseCaseProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> dataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public ProfileFeedAdapterFactory profileFeedAdapterFactoryProvider;

    public Provider<IRefreshAdapter> provideAdapterProvider;

    public ProfileFeedModule.ListModule listModule;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<ProfileFeedRefreshListView> provideRecyclerViewProvider;

    public ProfileTabModule profileTabModule;

    /**
     * The tab module is the only outside input; every other module is created inside initialize.
     */
    public MyFriendActivitiesComponentImpl(ProfileTabModule profileTabModuleParam) {
      initialize(profileTabModuleParam);
    }

    /**
     * The presenter is constructed first, then its following tasks and use cases are set by
     * injectPresenter. Those members are therefore not yet set while its constructor runs.
     */
    public final MyFriendActivitiesFeedPresenter createPresenter() {
      return injectPresenter(ProfileFriendsPresenterFactory.create(provideRefreshPresenterProvider.get(), profileFeedDataProvider.get()));
    }

    /**
     * Providers are assigned in dependency order; reordering lines would pass null providers to
     * later factories.
     */
    public final void initialize(final ProfileTabModule profileTabModuleParam) {
      this.refreshModule11 = new RefreshModule11();
      // One loader provider backs the refresh, load-more and fetch-friends use cases, so all three
      // read the same following list.
      this.followingListLoaderProvider = DoubleCheck.provider(FollowingListLoader_Factory.create(FollowingListServiceFactory.create()));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // refreshModule11 is shared by the refresh use case, the load-more use case, the refresh
      // presenter, the fetch-friends use case and the network use case.
      this.repositoryUseCase2Provider = DoubleCheck.provider(RepositoryUseCase2_Factory.create(refreshModule11, followingListLoaderProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.baseLoadMoreUseCaseProvider = DoubleCheck.provider(BaseLoadMoreUseCase_Factory.create(refreshModule11, followingListLoaderProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.provideRefreshPresenterProvider = DoubleCheck.provider(RefreshModule9_ProvideRefreshPresenterFactory.create(refreshModule11, repositoryUseCase2Provider, baseLoadMoreUseCaseProvider));
      // The tab module is checked and stored before ProfileFeedData_Factory, its first reader.
      this.profileTabModule = Preconditions.checkNotNull(profileTabModuleParam);
      this.profileFeedDataProvider = DoubleCheck.provider(ProfileFeedData_Factory.create(profileTabModule));
      this.profileFeedModule = new ProfileFeedModule();
      this.createFollowingTaskProvider = DoubleCheck.provider(CreateFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.deleteFollowingTaskProvider = DoubleCheck.provider(DeleteFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.getFollowingStateTaskProvider = DoubleCheck.provider(GetFollowingStateTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.fetchUserFriendsUseCaseProvider = DoubleCheck.provider(FetchUserFriendsUseCase_Factory.create(refreshModule11, followingListLoaderProvider, ioSchedulerProvider, mainSchedulerProvider));
      // The network use case also takes the feed data provider, so it must come after
      // profileFeedDataProvider.
      this.networkUseCaseProvider = DoubleCheck.provider(NetworkUseCase_Factory.create(refreshModule11, ioSchedulerProvider, mainSchedulerProvider, profileFeedDataProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory15.create(profileTabModule));
      // Refresh data is built from the tab module and the same feed data provider the presenter
      // uses.
      this.dataProvider = DoubleCheck.provider(RefreshDataFactory8.create(profileTabModule, profileFeedDataProvider));
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelperFactory.create(profileFeedModule, contextProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(dataProvider, contextProvider, contract$AdvertisementCardHelperProvider));
      // The raw adapter factory is kept in a field because the list view factory below takes it as
      // well as the wrapped provider.
      this.profileFeedAdapterFactoryProvider = ProfileFeedAdapterFactory.create(contextProvider, contract$AdvertisementDelegateProvider);
      // The adapter provider wraps the factory kept in the field just above.
      this.provideAdapterProvider = DoubleCheck.provider(profileFeedAdapterFactoryProvider);
      this.listModule = new ProfileFeedModule.ListModule();
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory2.create(listModule, contextProvider));
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(listModule));
      // The list view receives both the raw adapter factory and the wrapped adapter provider. Keep
      // both arguments in this order.
      this.provideRecyclerViewProvider = DoubleCheck.provider(ProfileFeedListViewFactory.create(contextProvider, profileFeedAdapterFactoryProvider, provideAdapterProvider, layoutManagerProvider, itemDecorationProvider));
    }

    @Override
    public void inject10(CProfileFeedFragment activity) {
      injectCProfileFeedFragment(activity);
    }

    public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
      CProfileFeedFragment_MembersInjector.injectPresenter(instance, createPresenter());

      CProfileFeedFragment_MembersInjector.injectNewsRecyclerView(instance,provideRecyclerViewProvider.get());

      CProfileFeedFragment_MembersInjector.injectAdapter(instance,provideAdapterProvider.get());

      return instance;
    }

    /**
     * Fills the presenter's members after construction. The create/delete/get following tasks come
     * from profileFeedModule, and the fetch-friends and network use cases come from
     * refreshModule11.
     */
    public final MyFriendActivitiesFeedPresenter injectPresenter(MyFriendActivitiesFeedPresenter instance) {
      MyFriendActivitiesPresenterMembersInjector.injectCreateFollowingTask(instance,createFollowingTaskProvider.get());

      MyFriendActivitiesPresenterMembersInjector.injectDeleteFollowingTask(instance,deleteFollowingTaskProvider.get());

      MyFriendActivitiesPresenterMembersInjector.injectGetFollowingStateTask(instance,getFollowingStateTaskProvider.get());

      MyFriendActivitiesFeedInjector.injectFetchFriendsUseCase(instance, fetchUserFriendsUseCaseProvider.get());

      MyFriendActivitiesFeedInjector.injectNetworkUseCase(instance, networkUseCaseProvider.get());

      return instance;
    }
  }

  /**
   * Wires CProfileFeedFragment for the hidden-module feed. Its shape matches
   * ProfilePresenterComponentImpl except for ProfileHiddenModule and the primary ListModule
   * layout.
   */
  public final class ProfileFeedComponentImpl implements ProfileFeedComponent {
    public ProfileHiddenModule profileHiddenModule;

    public Provider<ProfileFeedData> profileLocalDataSourceProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadInitialUseCaseProvider;

    public Provider<LoadMoreUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Item, ProfileFeedRequest, ProfileFeedPage>> profileHiddenFeedPresentionProvider;

    /**
     * Holds a String made from the tab module by ProfileIdFactory, despite its name.
     */
    public Provider<String> loadTaskObservableFactoryProvider;

    public Provider<CreateFollowingTask> followingUseCaseProvider;

    /**
     * Holds a DeleteFollowingTask, and the next field holds a GetFollowingStateTask, whatever
     * their names suggest.
     */
    public Provider<DeleteFollowingTask> profileFeedCheckUseCaseProvider;

    public Provider<GetFollowingStateTask> profileIsFollowerUseCaseProvider;

    public Provider<CProfileFeedPresenter> cProfileFeedPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public ProfileFeedAdapterFactory profileFeedAdapterFactory;

    public Provider<IRefreshAdapter> provideAdapterProvider;

    public ProfileFeedModule profileFeedModule;

    public ProfileFeedModule.ListModule listModule;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<ProfileFeedRefreshListView> provideRecyclerViewProvider;

    public ProfileTabModule profileTabModule;

    public ProfileFeedComponentImpl(ProfileTabModule profileTabModuleParam) {
      initialize(profileTabModuleParam);
    }

    /**
     * As above, each provider must be assigned before a later line passes it on.
     */
    public final void initialize(final ProfileTabModule profileTabModuleParam) {
      this.profileHiddenModule = new ProfileHiddenModule();
      // The tab module must be stored before profileLocalDataSourceProvider, which reads it on the
      // next line.
      this.profileTabModule = Preconditions.checkNotNull(profileTabModuleParam);
      this.profileLocalDataSourceProvider = DoubleCheck.provider(ProfileFeedData_Factory.create(profileTabModule));
      // The repository is built only from the hidden module and the local feed data, without any
      // outer component provider.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileHiddenModule_RepositoryFactory.create(profileHiddenModule, profileLocalDataSourceProvider));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.loadInitialUseCaseProvider = DoubleCheck.provider(ProfileHiddenModule_RefreshUseCaseFactory.create(profileHiddenModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.loadMoreUseCaseProvider = DoubleCheck.provider(ProfileHiddenModule_LoadMoreUseCaseFactory.create(profileHiddenModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.profileHiddenFeedPresentionProvider = DoubleCheck.provider(ProfileHiddenModule_RefreshPresenterFactory.create(profileHiddenModule, loadInitialUseCaseProvider, loadMoreUseCaseProvider));
      this.loadTaskObservableFactoryProvider = DoubleCheck.provider(ProfileIdFactory.create(profileTabModule));
      this.profileFeedModule = new ProfileFeedModule();
      this.followingUseCaseProvider = DoubleCheck.provider(CreateFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileFeedCheckUseCaseProvider = DoubleCheck.provider(DeleteFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileIsFollowerUseCaseProvider = DoubleCheck.provider(GetFollowingStateTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      // The presenter takes six providers in a fixed order: refresh presenter, feed data, profile
      // id string, then the create, delete and get-state following tasks.
      this.cProfileFeedPresenterProvider = DoubleCheck.provider(CProfileFeedPresenter_Factory.create(profileHiddenFeedPresentionProvider, profileLocalDataSourceProvider, loadTaskObservableFactoryProvider, followingUseCaseProvider, profileFeedCheckUseCaseProvider, profileIsFollowerUseCaseProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory15.create(profileTabModule));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory8.create(profileTabModule, profileLocalDataSourceProvider));
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelperFactory.create(profileFeedModule, contextProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, contract$AdvertisementCardHelperProvider));
      // The raw adapter factory is kept because the list view factory takes it alongside the
      // wrapped provider.
      this.profileFeedAdapterFactory = ProfileFeedAdapterFactory.create(contextProvider, contract$AdvertisementDelegateProvider);
      this.provideAdapterProvider = DoubleCheck.provider(profileFeedAdapterFactory);
      this.listModule = new ProfileFeedModule.ListModule();
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory2.create(listModule, contextProvider));
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(listModule));
      this.provideRecyclerViewProvider = DoubleCheck.provider(ProfileFeedListViewFactory.create(contextProvider, profileFeedAdapterFactory, provideAdapterProvider, layoutManagerProvider, itemDecorationProvider));
    }

    @Override
    public void inject31(CProfileFeedFragment activity) {
      injectCProfileFeedFragment(activity);
    }

    /**
     * The presenter comes from a provider here, not from a createPresenter call as in the friends
     * component.
     */
    public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
      CProfileFeedFragment_MembersInjector.injectPresenter(instance, cProfileFeedPresenterProvider.get());

      CProfileFeedFragment_MembersInjector.injectNewsRecyclerView(instance, provideRecyclerViewProvider.get());

      CProfileFeedFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());

      return instance;
    }
  }

  /**
   * Same wiring as ProfileFeedComponentImpl, but with ProfileBlockModule, an extra outer provider
   * for the repository, and the secondary list layout.
   */
  public final class ProfilePresenterComponentImpl implements ProfilePresenterComponent {
    public ProfileBlockModule profileBlockModule;

    public Provider<ProfileFeedData> profileLocalDataSourceProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileTabModule profileTabModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadInitialUseCaseProvider;

    public Provider<LoadMoreUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Item, ProfileFeedRequest, ProfileFeedPage>> profileBlockPresenterProvider;

    public Provider<String> loadTaskObservableFactoryProvider;

    public Provider<CreateFollowingTask> followingUseCaseProvider;

    public Provider<DeleteFollowingTask> profileFeedCheckUseCaseProvider;

    public Provider<GetFollowingStateTask> profileIsFollowerUseCaseProvider;

    /**
     * Holds the CProfileFeedPresenter that is injected into the fragment.
     */
    public Provider<CProfileFeedPresenter> presionProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public ProfileFeedAdapterFactory profileFeedAdapterFactory;

    public Provider<IRefreshAdapter> provideAdapterProvider;

    public ProfileFeedModule profileFeedModule;

    public ProfileFeedModule.SecondaryListModule secondaryListModule;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<ProfileFeedRefreshListView> provideRecyclerViewProvider;

    public ProfilePresenterComponentImpl(ProfileTabModule profileTabModuleParam) {
      initialize(profileTabModuleParam);
    }

    /**
     * Assignment order carries the dependencies; moving a line above its inputs passes nulls.
     */
    public final void initialize(final ProfileTabModule profileTabModuleParam) {
      this.profileBlockModule = new ProfileBlockModule();
      this.profileTabModule = Preconditions.checkNotNull(profileTabModuleParam);
      this.profileLocalDataSourceProvider = DoubleCheck.provider(ProfileFeedData_Factory.create(profileTabModule));
      // Unlike the hidden-module variant, this repository also takes the outer component's
      // secondary provider.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileBlockModule_RepositoryFactory.create(profileBlockModule, profileLocalDataSourceProvider, ChannelComponentImpl.getSecondaryProvider(ChannelComponentImpl.this)));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.loadInitialUseCaseProvider = DoubleCheck.provider(ProfileBlockModule_RefreshUseCaseFactory.create(profileBlockModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.loadMoreUseCaseProvider = DoubleCheck.provider(ProfileBlockModule_LoadMoreUseCaseFactory.create(profileBlockModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.profileBlockPresenterProvider = DoubleCheck.provider(ProfileBlockModule_RefreshPresenterFactory.create(profileBlockModule, loadInitialUseCaseProvider, loadMoreUseCaseProvider));
      this.loadTaskObservableFactoryProvider = DoubleCheck.provider(ProfileIdFactory.create(profileTabModule));
      this.profileFeedModule = new ProfileFeedModule();
      this.followingUseCaseProvider = DoubleCheck.provider(CreateFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileFeedCheckUseCaseProvider = DoubleCheck.provider(DeleteFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileIsFollowerUseCaseProvider = DoubleCheck.provider(GetFollowingStateTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      // Same six-argument order as in the hidden-module component, with the block refresh
      // presenter first.
      this.presionProvider = DoubleCheck.provider(CProfileFeedPresenter_Factory.create(profileBlockPresenterProvider, profileLocalDataSourceProvider, loadTaskObservableFactoryProvider, followingUseCaseProvider, profileFeedCheckUseCaseProvider, profileIsFollowerUseCaseProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory15.create(profileTabModule));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory8.create(profileTabModule, profileLocalDataSourceProvider));
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelperFactory.create(profileFeedModule, contextProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, contract$AdvertisementCardHelperProvider));
      this.profileFeedAdapterFactory = ProfileFeedAdapterFactory.create(contextProvider, contract$AdvertisementDelegateProvider);
      this.provideAdapterProvider = DoubleCheck.provider(profileFeedAdapterFactory);
      // The secondary list module supplies a layout manager and decoration different from the
      // primary ListModule used by the other profile components.
      this.secondaryListModule = new ProfileFeedModule.SecondaryListModule();
      this.layoutManagerProvider = DoubleCheck.provider(SecondaryLayoutManagerFactory.create(secondaryListModule, contextProvider));
      this.itemDecorationProvider = DoubleCheck.provider(SecondaryItemDecorationFactory.create(secondaryListModule));
      this.provideRecyclerViewProvider = DoubleCheck.provider(ProfileFeedListViewFactory.create(contextProvider, profileFeedAdapterFactory, provideAdapterProvider, layoutManagerProvider, itemDecorationProvider));
    }

    @Override
    public void inject32(CProfileFeedFragment activity) {
      injectCProfileFeedFragment(activity);
    }

    public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
      CProfileFeedFragment_MembersInjector.injectPresenter(instance, presionProvider.get());

      CProfileFeedFragment_MembersInjector.injectNewsRecyclerView(instance, provideRecyclerViewProvider.get());

      CProfileFeedFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());

      return instance;
    }
  }

  /**
   * Supplies ProfilePagePresenter instances with following, user info, report and blacklist tasks.
   * It needs no outside module.
   */
  public final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    public ServiceModule2 serviceModule2;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<CreateFollowingTask> createFollowingTaskProvider;

    public Provider<DeleteFollowingTask> deleteFollowingTaskProvider;

    public Provider<GetFollowingStateTask> getFollowingStateTaskProvider;

    public Provider<GetRecommendedWemediaTask> getRecommendedWemediaTaskProvider;

    public Provider<GetUserInfoTask> getUserInfoTaskProvider;

    public Provider<AccuseUserTask> accuseUserTaskProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<AddUserToBlackListUseCase> addUserToBlackListUseCaseProvider;

    public Provider<RemoveUserFromBlackListUseCase> removeUserFromBlackListUseCaseProvider;

    /**
     * All modules are created inside initialize, so this component takes no arguments.
     */
    public ProfileActivityComponentImpl() {
      initialize();
    }

    /**
     * The presenter is created with no arguments, and every collaborator is set afterwards by
     * injectPresenter.
     */
    public final ProfilePagePresenter createPresenter() {
      return injectPresenter(ProfilePagePresenterFactory.create());
    }

    /**
     * Schedulers must be assigned before the task providers, which all take the io/main pair.
     */
    public final void initialize() {
      this.serviceModule2 = new ServiceModule2();
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.createFollowingTaskProvider = DoubleCheck.provider(ServiceModule2_CreateFollowingTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.deleteFollowingTaskProvider = DoubleCheck.provider(ServiceModule2_DeleteFollowingTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.getFollowingStateTaskProvider = DoubleCheck.provider(ServiceModule2_GetFollowingStateTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.getRecommendedWemediaTaskProvider = DoubleCheck.provider(ServiceModule2_GetRecommendedWemediaTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.getUserInfoTaskProvider = DoubleCheck.provider(ServiceModule2_GetUserInfoTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.accuseUserTaskProvider = DoubleCheck.provider(ServiceModule2_AccuseUserTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      // The repository is built with its own remote data source factory. It is shared only by the
      // add and remove blacklist use cases.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(ProfileRemoteDataSource_Factory.create()));
      this.addUserToBlackListUseCaseProvider = DoubleCheck.provider(ServiceModule2_AddUserToBlackListUseCaseFactory.create(serviceModule2, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.removeUserFromBlackListUseCaseProvider = DoubleCheck.provider(ServiceModule2_RemoveUserFromBlackListUseCaseFactory.create(serviceModule2, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
    }

    @Override
    public void injectNaviProfileFragment(NaviProfileFragment target) {
    }

    /**
     * Each injection below calls createPresenter separately, so the activity and the header view
     * holder do not receive a presenter through a shared provider.
     */
    @Override
    public void inject16(ProfileFeedActivityV2 activity) {
      injectProfileFeedActivityV2(activity);
    }

    @Override
    public void inject17(NaviProfileHeaderViewHolder fragment) {
      injectNaviProfileHeaderViewHolder(fragment);
    }

    public final NaviProfileHeaderViewHolder injectNaviProfileHeaderViewHolder(NaviProfileHeaderViewHolder instance) {
      ProfilePresenterInjector.injectPresenter(instance, createPresenter());

      return instance;
    }

    public final ProfileFeedActivityV2 injectProfileFeedActivityV2(ProfileFeedActivityV2 instance) {
      ProfileFeedActivityInjector.injectPresenter(instance, createPresenter());

      return instance;
    }

    /**
     * Sets all eight collaborators on the presenter after construction. Each one comes from this
     * component's providers, so they share its scheduler pair.
     */
    public final ProfilePagePresenter injectPresenter(ProfilePagePresenter instance) {
      ProfilePagePresenterInjector.injectCreateFollowingTask(instance, createFollowingTaskProvider.get());

      ProfilePagePresenterInjector.injectDeleteFollowingTask(instance, deleteFollowingTaskProvider.get());

      ProfilePagePresenterInjector.injectGetFollowingStateTask(instance, getFollowingStateTaskProvider.get());

      ProfilePagePresenterInjector.injectGetRecommendedWemediaTask(instance, getRecommendedWemediaTaskProvider.get());

      ProfilePagePresenterInjector.injectGetUserInfoTask(instance, getUserInfoTaskProvider.get());

      ProfilePagePresenterInjector.injectAccuseUserTask(instance, accuseUserTaskProvider.get());

      ProfilePagePresenterInjector.injectAddUserToBlackListUseCase(instance, addUserToBlackListUseCaseProvider.get());

      ProfilePagePresenterInjector.injectRemoveUserFromBlackListUseCase(instance, removeUserFromBlackListUseCaseProvider.get());

      return instance;
    }
  }
}
