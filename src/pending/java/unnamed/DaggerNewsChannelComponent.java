package unnamed;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository_Factory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.singlenormal.SingleNormalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Root object graph for the news channels. Each provider field is assigned once in initialize and
 * wrapped in DoubleCheck, so it hands out one instance for the life of this component object. Two
 * component objects never share those instances.
 */
public final class DaggerNewsChannelComponent implements ChannelComponent {
  public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;

  public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  /**
   * One helper instance is shared by most repositories and list sources below. It is assigned at
   * 203 and must stay above 204, the first line that passes it on.
   */
  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> popularChannelRepositoryProvider;

  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<HotLocalDataSource> hotLocalDataSourceProvider;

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

  public Provider<PushHistoryLocalDataSource> pushHistoryLocalDataSourceProvider;

  public Provider<PushHistoryRemoteDataSource> pushHistoryRemoteDataSourceProvider;

  public Provider<PushHistoryRepository> pushHistoryRepositoryProvider;

  public Provider<KuaiXunHeaderSource> kuaiXunHeaderSourceProvider;

  public Provider<DailyThemeStateSource> dailyThemeStateSourceProvider;

  public Provider<NewsListAdapterSource> newsListAdapterSourceProvider;

  public Provider<NewsListItemSource> newsListItemSourceProvider;

  public Provider<NewsListDecorationSource> newsListDecorationSourceProvider;

  public Provider<NewsListAnimatorSource> newsListAnimatorSourceProvider;

  public Provider<NewsListLayoutSource> newsListLayoutSourceProvider;

  public Provider<NewsListViewSource> newsListViewSourceProvider;

  public Provider<TrackDataSource> trackDataSourceProvider;

  public Provider<DownloadDataSource> downloadDataSourceProvider;

  public Provider<TopListRepository> topListRepositoryProvider;

  public Provider<TopCardRepository> topCardRepositoryProvider;

  public Provider<VideoImmerseDataSource> videoImmerseDataSourceProvider;

  public Provider<HistoryDataSource> historyDataSourceProvider;

  public Provider<NewsItemRepository> newsItemRepositoryProvider;

  public Provider<DiscoveryLocalDataSource> discoveryLocalDataSourceProvider;

  public Provider<DiscoveryRemoteDataSource> discoveryRemoteDataSourceProvider;

  public Provider<DiscoveryRepository> discoveryRepositoryProvider;

  public Provider<ComicLocalDataSource> comicLocalDataSourceProvider;

  public Provider<ComicRepository> comicRepositoryProvider;

  public Provider<ComicFavoriteDataSource> comicFavoriteDataSourceProvider;

  public Provider<ComicFavoriteRepository> comicFavoriteRepositoryProvider;

  public Provider<CityDataSource> cityDataSourceProvider;

  public Provider<CityRepository> cityRepositoryProvider;

  /**
   * Not built from a source of its own: it reads popularRemoteDataSourceProvider. See 250.
   */
  public Provider<LockScreenChannelRepository> lockScreenChannelRepositoryProvider;

  public Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;

  /**
   * Runs initialize at once, so every provider field is non-null before any subcomponent method
   * below can be called.
   */
  public DaggerNewsChannelComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call builds a separate graph with its own set of cached instances. Only code that keeps
   * and reuses one component object shares repositories.
   */
  public static ChannelComponent create() {
    return new Builder().build();
  }

  /**
   * Assignment order matters here. Each Factory.create receives the current value of the provider
   * fields passed to it, so a provider must be assigned before any line that passes it. A
   * dependent line moved above its dependency passes null without error and fails only on the
   * first get(). DoubleCheck.provider defers construction until the first get(), so no repository
   * or source object is built in this method.
   */
  public final void initialize(Builder builder) {
    // Popular group: the three sources and the shared helper must all be assigned before the
    // repository at 204 captures them.
    this.popularLocalDataSourceProvider = DoubleCheck.provider(PopularLocalDataSource_Factory.create());
    this.popularRemoteDataSourceProvider = DoubleCheck.provider(PopularRemoteDataSource_Factory.create());
    this.popularOfflineDataSourceProvider = DoubleCheck.provider(PopularOfflineDataSource_Factory.create());
    this.genericCardRepositoryHelperProvider = DoubleCheck.provider(GenericCardRepositoryHelper_Factory.create());
    // Argument order follows PopularChannelRepository_Factory.create: local, remote, offline,
    // helper. Three of these share no type, but keep the same order when editing.
    this.popularChannelRepositoryProvider = DoubleCheck.provider(PopularChannelRepository_Factory.create(popularLocalDataSourceProvider, popularRemoteDataSourceProvider, popularOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.normalChannelRepositoryFactoryProvider = DoubleCheck.provider(NormalChannelRepositoryFactory_Factory.create());
    this.normalChannelLocalDataSourceProvider = DoubleCheck.provider(NormalChannelLocalDataSource_Factory.create());
    this.normalChannelOfflineDataSourceProvider = DoubleCheck.provider(NormalChannelOfflineDataSource_Factory.create());
    this.hotLocalDataSourceProvider = DoubleCheck.provider(HotLocalDataSource_Factory.create());
    this.hotRemoteDataSourceProvider = DoubleCheck.provider(HotRemoteDataSource_Factory.create());
    this.hotOfflineDataSourceProvider = DoubleCheck.provider(HotOfflineDataSource_Factory.create());
    // Hot group, with the same shape as the popular group. 208-210 and 203 must stay above this
    // line.
    this.hotChannelRepositoryProvider = DoubleCheck.provider(HotChannelRepository_Factory.create(hotLocalDataSourceProvider, hotRemoteDataSourceProvider, hotOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.normalChannelRemoteDataSourceProvider = DoubleCheck.provider(NormalChannelRemoteDataSource_Factory.create());
    this.kuaixunRemoteDataSourceProvider = DoubleCheck.provider(KuaixunRemoteDataSource_Factory.create());
    this.kuaixunOfflineDataSourceProvider = DoubleCheck.provider(KuaixunOfflineDataSource_Factory.create());
    // KuaixunLocalDataSource_Factory is passed without DoubleCheck and has no field, so this
    // component caches no local source. A fresh one is built each time that factory's get() runs.
    // With the repository itself cached, that happens once per repository build.
    this.kuaixunChannelRepositoryProvider = DoubleCheck.provider(KuaixunChannelRepository_Factory.create(KuaixunLocalDataSource_Factory.create(), kuaixunRemoteDataSourceProvider, kuaixunOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.boilPointListRemoteDataSourceProvider = DoubleCheck.provider(BoilPointListRemoteDataSource_Factory.create());
    this.boilPointListOfflineDataSourceProvider = DoubleCheck.provider(BoilPointListOfflineDataSource_Factory.create());
    // Same pattern as 215: the local source for the boil point list is unwrapped, and only the
    // remote and offline sources are cached here.
    this.boilPointListRepositoryProvider = DoubleCheck.provider(BoilPointListRepository_Factory.create(BoilPointListLocalDataSource_Factory.create(), boilPointListRemoteDataSourceProvider, boilPointListOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.insightChannelRepositoryFactoryProvider = DoubleCheck.provider(InsightChannelRepositoryFactory_Factory.create());
    this.insightChannelLocalDataSourceProvider = DoubleCheck.provider(InsightChannelLocalDataSource_Factory.create());
    this.insightChannelRemoteDataSourceProvider = DoubleCheck.provider(InsightChannelRemoteDataSource_Factory.create());
    this.insightChannelOfflineDataSourceProvider = DoubleCheck.provider(InsightChannelOfflineDataSource_Factory.create());
    this.pushHistoryLocalDataSourceProvider = DoubleCheck.provider(PushHistoryLocalDataSource_Factory.create());
    this.pushHistoryRemoteDataSourceProvider = DoubleCheck.provider(PushHistoryRemoteDataSource_Factory.create());
    // Unlike the popular, hot and kuaixun repositories, this one takes no offline source. Its
    // factory receives three providers: local, remote and helper.
    this.pushHistoryRepositoryProvider = DoubleCheck.provider(PushHistoryRepository_Factory.create(pushHistoryLocalDataSourceProvider, pushHistoryRemoteDataSourceProvider, genericCardRepositoryHelperProvider));
    this.kuaiXunHeaderSourceProvider = DoubleCheck.provider(KuaiXunHeaderSource_Factory.create());
    // Depends on the header source assigned at 226, so 226 must stay above it.
    this.dailyThemeStateSourceProvider = DoubleCheck.provider(DailyThemeStateSource_Factory.create(kuaiXunHeaderSourceProvider));
    this.newsListAdapterSourceProvider = DoubleCheck.provider(NewsListAdapterSource_Factory.create());
    this.newsListItemSourceProvider = DoubleCheck.provider(NewsListItemSource_Factory.create());
    // Combines the adapter and item sources from 228 and 229 with the shared helper. All three
    // must be assigned first.
    this.newsListDecorationSourceProvider = DoubleCheck.provider(NewsListDecorationSource_Factory.create(newsListAdapterSourceProvider, newsListItemSourceProvider, genericCardRepositoryHelperProvider));
    this.newsListAnimatorSourceProvider = DoubleCheck.provider(NewsListAnimatorSource_Factory.create());
    this.newsListLayoutSourceProvider = DoubleCheck.provider(NewsListLayoutSource_Factory.create());
    // Needs the animator and layout sources from 231 and 232 plus the helper, in that argument
    // order.
    this.newsListViewSourceProvider = DoubleCheck.provider(NewsListViewSource_Factory.create(newsListAnimatorSourceProvider, newsListLayoutSourceProvider, genericCardRepositoryHelperProvider));
    this.trackDataSourceProvider = DoubleCheck.provider(TrackDataSource_Factory.create());
    this.downloadDataSourceProvider = DoubleCheck.provider(DownloadDataSource_Factory.create());
    // 236, 237 and 240 depend only on the shared helper.
    this.topListRepositoryProvider = DoubleCheck.provider(TopListRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.topCardRepositoryProvider = DoubleCheck.provider(TopCardRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.videoImmerseDataSourceProvider = DoubleCheck.provider(VideoImmerseDataSource_Factory.create());
    this.historyDataSourceProvider = DoubleCheck.provider(HistoryDataSource_Factory.create());
    this.newsItemRepositoryProvider = DoubleCheck.provider(NewsItemRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.discoveryLocalDataSourceProvider = DoubleCheck.provider(DiscoveryLocalDataSource_Factory.create());
    this.discoveryRemoteDataSourceProvider = DoubleCheck.provider(DiscoveryRemoteDataSource_Factory.create());
    // Takes the local and remote discovery sources but not the shared helper.
    this.discoveryRepositoryProvider = DoubleCheck.provider(DiscoveryRepository_Factory.create(discoveryLocalDataSourceProvider, discoveryRemoteDataSourceProvider));
    this.comicLocalDataSourceProvider = DoubleCheck.provider(ComicLocalDataSource_Factory.create());
    this.comicRepositoryProvider = DoubleCheck.provider(ComicRepository_Factory.create(comicLocalDataSourceProvider));
    this.comicFavoriteDataSourceProvider = DoubleCheck.provider(ComicFavoriteDataSource_Factory.create());
    // Receives the same comicRepositoryProvider as 245. The favorite repository and any direct
    // user of ComicRepository therefore see one instance, and 245 must stay above this line.
    this.comicFavoriteRepositoryProvider = DoubleCheck.provider(ComicFavoriteRepository_Factory.create(comicFavoriteDataSourceProvider, comicRepositoryProvider));
    this.cityDataSourceProvider = DoubleCheck.provider(CityDataSource_Factory.create());
    this.cityRepositoryProvider = DoubleCheck.provider(CityRepository_Factory.create(cityDataSourceProvider));
    // Reuses popularRemoteDataSourceProvider rather than a source of its own. The lock-screen
    // repository and the popular repository share one remote data source instance, so state held
    // in that source is seen by both.
    this.lockScreenChannelRepositoryProvider = DoubleCheck.provider(LockScreenChannelRepository_Factory.create(popularRemoteDataSourceProvider, genericCardRepositoryHelperProvider));
    this.recommendChannelDataSourceProvider = DoubleCheck.provider(RecommendChannelDataSource_Factory.create());
  }

  /**
   * Every factory method below returns a new object on each call, and nothing is cached in this
   * class. A caller that needs the same subcomponent again must keep its own reference.
   */
  @Override
  public ComicWebReaderComponent provideSession() {
    return new ComicWebReaderSubcomponent();
  }

  @Override
  public CardBindingComponent createCardBinding(RefreshDataModule2 module) {
    return new CardBindingComponentImpl(module);
  }

  @Override
  public MiguFullProgramSubcomponent createFeedBinding(RefreshModule6 module) {
    return new MiguFullProgramComponentImpl(module);
  }

  @Override
  public FMContentListSubcomponent createPushBinding(Module module) {
    return new FMContentListComponent(module);
  }

  @Override
  public LikeComponent createLikeBinding(ProfileTabModule module) {
    return new ProfileFeedComponentImpl(module);
  }

  /**
   * Many methods below take the same ChannelModule type. Which channel graph is built depends on
   * the method called, not on the module passed.
   */
  @Override
  public KuaiShouChannelComponent kuaiShouChannel(ChannelModule module) {
    return new KuaiShouChannelComponentImpl(module);
  }

  @Override
  public ComicChannelSubcomponent providePresenterComponent(ChannelModule module) {
    return new ComicChannelComponentImpl(module);
  }

  @Override
  public PushHistorySubcomponent createArticleBinding(RefreshDataModule module) {
    return new PushHistoryComponentImpl(module);
  }

  @Override
  public LiveBindingComponent createLiveBinding(LiveBindingModule module) {
    return new LiveComponentImpl(module);
  }

  @Override
  public NewsActivityComponent createVideoBinding(ItemListModule module) {
    return new NewsActivityComponentImpl(module);
  }

  @Override
  public VideoImmersionSubcomponent2 createAdBinding(VineContractModule module) {
    return new VineContractComponentImpl(module);
  }

  @Override
  public PlayerSubcomponent createPlayerBinding(StationsModule module) {
    return new PlayerComponentImpl(module);
  }

  @Override
  public DiscoveryComponent createPopupBinding(ChannelModule2 module) {
    return new DiscoveryComponentImpl(module);
  }

  @Override
  public VideoImmersionSecondarySubcomponent createCommentBinding(VineProfileModule module) {
    return new CommentComponentImpl(module);
  }

  @Override
  public BProfileVineSubcomponent createShareBinding(VerticalDataModule module) {
    return new ProfileVineFragmentComponent(module);
  }

  @Override
  public VineChannelComponent createTopicBinding(VineChannelModule module) {
    return new VineChannelComponentImpl(module);
  }

  @Override
  public ProfileFeedSubcomponent createUserBinding(RefreshModule7 module) {
    return new BProfileFeedSubcomponent(module);
  }

  @Override
  public EditComponent createEditBinding(EditModule module) {
    return new EditComponentImpl(module);
  }

  @Override
  public PopularChannelComponent popularChannel(ChannelModule module) {
    return new PopularChannelComponentImpl(module);
  }

  @Override
  public LockScreenFeedComponent lockScreenFeed(LockScreenFeedModule module) {
    return new LockScreenFeedSubcomponent(module);
  }

  @Override
  public VideoImmersionSubcomponent createSubscribeBinding(CardModule module) {
    return new SubscribeComponentImpl(module);
  }

  @Override
  public TopComponent createTopBinding(TopModule module) {
    return new TopComponentImpl(module);
  }

  @Override
  public RecommendChannelComponent createRecommendChannel(ChannelModule module) {
    // The returned type is DNRListComponent, declared at the end of this class. One instance is
    // built per call.
    return new DNRListComponent(module);
  }

  @Override
  public WinterOlympicChannelComponent winterOlympicChannel(ChannelModule module) {
    return new WinterOlympicChannelComponentImpl(module);
  }

  @Override
  public RealEstateChannelComponent realEstateChannel(ChannelModule module) {
    return new RealEstateChannelComponentImpl(module);
  }

  @Override
  public HistoryBindingComponent createHistoryBinding(ProfileTabModule module) {
    return new HistoryComponentImpl(module);
  }

  @Override
  public TalkFeedSubcomponent createAccountBinding(TalkRefreshModule module) {
    return new TalkFeedComponentImpl(module);
  }

  @Override
  public ProfileOtherComponent createWeatherBinding(VerticalDataModule module) {
    return new ProfileOtherFragmentComponent(module);
  }

  @Override
  public KuaiXunChannelComponent kuaiXunChannel(ChannelModule module) {
    return new KuaiXunChannelComponentImpl(module);
  }

  @Override
  public DownloadComponent createDownloadBinding(RefreshModule8 module) {
    return new DownloadComponentImpl(module);
  }

  @Override
  public FavoriteBindingComponent createFavoriteBinding(ProfileTabModule module) {
    return new FavoriteBindingComponentImpl(module);
  }

  @Override
  public ComicReadingHistorySubcomponent createRouterBinding(ComicReadingHistoryModule module) {
    return new ComicReadingHistoryComponentImpl(module);
  }

  @Override
  public ThemeDiscoverComponent createMessageBinding(ContextModule7 module) {
    return new ThemeDiscoverListComponentImpl(module);
  }

  @Override
  public VideoImmerseSubcomponent createSettingsBinding(VideoImmerseModule module) {
    return new VideoImmerseComponentImpl(module);
  }

  /**
   * The only factory method that takes no module argument.
   */
  @Override
  public NetworkComponent createNetworkBinding() {
    return new NetworkComponentImpl();
  }

  @Override
  public ComicFavoriteSubcomponent createCacheBinding(ComicPresenterModule module) {
    return new ComicFavoriteComponentImpl(module);
  }

  @Override
  public BoilPointListComponent boilPointListChannel(ChannelModule module) {
    return new BoilPointListComponentImpl(module);
  }

  @Override
  public PaymentComponent createPaymentBinding(VineModule2 module) {
    return new PaymentComponentImpl(module);
  }

  @Override
  public FMCategorySubcomponent createNotificationBinding(ContextModule module) {
    return new FMCategoryComponentImpl(module);
  }

  @Override
  public RewardComponent createRewardBinding(DataModule module) {
    return new RewardComponentImpl(module);
  }

  @Override
  public LikeHistorySubcomponent createRecordBinding(RefreshModule4 module) {
    return new LikeHistoryComponentImpl(module);
  }

  @Override
  public TrackComponent createTrackBinding(AdTestRefreshModule module) {
    return new TrackComponentImpl(module);
  }

  @Override
  public CitySubcomponent createSyncBinding(CityPresenterModule module) {
    return new CityChannelSubcomponent(module);
  }

  @Override
  public HotChannelComponent hotChannel(ChannelModule module) {
    return new HotChannelComponentImpl(module);
  }

  @Override
  public TestAdListSubcomponent createLoginBinding(RefreshModule2 module) {
    return new TestAdListComponentImpl(module);
  }

  @Override
  public InsightChannelComponent insightChannel(ChannelModule module) {
    return new InsightChannelComponentImpl(module);
  }

  @Override
  public NormalListViewChannelComponent normalListViewChannel(ChannelModule module) {
    return new NormalListViewChannelComponentImpl(module);
  }

  @Override
  public WellatroHaoFeedComponent wellatroHaoFeed(ChannelModule module) {
    return new WellatroHaoFeedComponentImpl(module);
  }

  @Override
  public OlympicChannelComponent olympicChannel(ChannelModule module) {
    return new OlympicChannelComponentImpl(module);
  }

  @Override
  public DailyThemeComponent dailyTheme(ChannelModule module) {
    return new DailyThemeComponentImpl(module);
  }

  @Override
  public CameraComponent createCameraBinding(VinePresenterModule module) {
    return new CameraComponentImpl(module);
  }

  @Override
  public LocalChannelComponent localChannel(ChannelModule module) {
    return new LocalChannelComponentImpl(module);
  }

  @Override
  public StockChannelComponent stockChannel(ChannelModule module) {
    return new StockChannelComponentImpl(module);
  }

  @Override
  public ThemeChannelComponent themeChannel(ChannelModule module) {
    return new ThemeChannelComponentImpl(module);
  }

  @Override
  public WorldCupChannelComponent worldCupChannel(ChannelModule module) {
    return new WorldCupChannelComponentImpl(module);
  }

  @Override
  public UploadComponent createUploadBinding(VineTopicModule module) {
    return new UploadComponentImpl(module);
  }

  @Override
  public DraftComponent createDraftBinding(LifecycleModule module) {
    return new DraftComponentImpl(module);
  }

  @Override
  public VideoChannelComponent videoChannel(ChannelModule module) {
    return new VideoChannelComponentImpl(module);
  }

  @Override
  public SingleNormalChannelComponent singleNormalChannel(ChannelModule module) {
    return new SingleNormalChannelComponentImpl(module);
  }

  @Override
  public DailyChannelComponent dailyChannel(ChannelModule module) {
    return new DailyChannelComponentImpl(module);
  }

  @Override
  public KuaishouThemeChannelComponent kuaishouThemeChannel(ChannelModule module) {
    return new KuaishouThemeChannelComponentImpl(module);
  }

  /**
   * An inner, non-static class, so each instance holds a reference to the enclosing component
   * object and keeps it reachable. One instance exists per createRecommendChannel call.
   */
  public final class DNRListComponent implements RecommendChannelComponent {
    /**
     * The module passed to createRecommendChannel; every call supplies its own.
     */
    public ChannelModule channelModule;

    public Provider<ComicView> comicViewProvider;

    public Provider<NewsListItemBinder> newsListItemBinderProvider;

    public Provider<NewsAdapterHolder> newsAdapterHolderProvider;

    public ApiModule apiModule;

    public SchedulerHolder schedulerHolder;

    /**
     * The channel data for this list, reached through a provider rather than held directly.
     */
    public Provider<ChannelData> channelDataProvider;

    public Provider<CardRepository3> cardRepository3Provider;

    /**
     * Both scheduler providers share the type Provider<Scheduler>. A swap between the io and ui
     * fields still compiles, so keep them matched by name.
     */
    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<FetchUseCaseProvider> fetchUseCaseProvider4;

    /**
     * See 576. Only the field name tells this scheduler apart from the io one.
     */
    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheTransformerProvider> cacheTransformerProvider;

    public Provider<DataRepository> dataRepositoryProvider;

    public Provider<ListTransformerProvider> listTransformerProvider;

    public Provider<ViewedIdsTransformerProvider> viewedIdsTransformerProvider;

    /**
     * A Set of transformers from CardTransformerInput<Card> to the same type. Being a Set, it
     * holds no duplicate elements, and the type itself promises no order of application.
     */
    public Provider<Set<ObservableTransformer<CardTransformerInput<Card>, CardTransformerInput<Card>>>> setOfObservableTransformerOfCardTransformerInputOfCardAndCardTransformerInputOfCardProvider;

    public Provider<CardListUseCaseProvider> cardListUseCaseProvider;

    /**
     * Has the same generic type as updateTransformersProvider at 598. Only the field name
     * separates the refresh set from the update set, so a mix-up compiles.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<RefreshNormalChannelUseCase> refreshNormalChannelUseCaseProvider;

    /**
     * See 594. These transformers have the same ChannelResponse type as the refresh set but sit in
     * a separate field.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> updateTransformersProvider;

    public Provider<ChannelUpdateUseCase> channelUpdateUseCaseProvider;

    /**
     * Unlike the two ChannelResponse sets above, these transformers act on CardResponse<Card>.
     */
    public Provider<Set<ObservableTransformer<CardResponse<Card>, CardResponse<Card>>>> getListTransformersProvider;

    public Provider<RefreshProvider> refreshProvider;

    /**
     * Holds the channel presenter provider for this list graph.
     */
    public Provider<ChannelPresenter> channelPresenterProvider4;

    /**
     * The layout manager, animator and decoration are held as separate providers from the recycler
     * view at 614.
     */
    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
  }
}
