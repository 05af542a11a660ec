package com.wellatro.news.ui.newslist.newstructure.common.inject;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.profile.business.inject.BProfileDataModule;
import com.wellatro.news.profile.business.inject.BProfileListComponent;
import com.wellatro.news.profile.business.inject.BProfileOtherComponent;
import com.wellatro.news.profile.business.inject.BProfileVineComponent;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedComponent;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesComponent;
import com.wellatro.news.profile.client.inject.ProfileDataModule;
import com.wellatro.news.profile.client.inject.VideoGridProfileFeedComponent;
import com.wellatro.news.profile.inject.ProfilePageComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule;
import com.wellatro.news.ui.content.video.vine.inject.VineActionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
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
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.comic.home.inject.ComicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListComponent;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdComponent;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestComponent;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoComponent;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCComponent;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedComponent;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.settings.city.inject.CityComponent;
import com.wellatro.news.ui.settings.city.inject.CityModule;

import javax.inject.Provider;

/**
 * Implements UserComponent by handing out one child component per screen or feed type. Every plus
 * method builds a new object on each call and keeps no reference to it. Two calls with the same
 * module therefore return two independent components, so any reuse has to be handled by the
 * caller. No argument is checked for null here; the module goes straight to the child's
 * constructor. Each method overrides UserComponent, so a rename here must match the interface.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * This method and the ones through plusVideoChannelComponent, plus plusComicChannelComponent,
   * plusRealEstateChannelComponent and plusDuanNeiRongComponent, all take a ChannelModule. Passing
   * one ChannelModule object to two of them hands the same object to both new components.
   */
  @Override
  public PopularChannelComponent plusPopularChannelComponent(ChannelModule channelModule) {
    return new PopularChannelComponentImpl(channelModule);
  }

  @Override
  public DailyChannelComponent plusDailyChannelComponent(ChannelModule channelModule) {
    return new DailyChannelComponentImpl(channelModule);
  }

  @Override
  public DailyThemeComponent plusDailyThemeComponent(ChannelModule channelModule) {
    return new DailyThemeComponentImpl(channelModule);
  }

  @Override
  public HotChannelComponent plusHotChannelComponent(ChannelModule channelModule) {
    return new HotChannelComponentImpl(channelModule);
  }

  @Override
  public NormalListViewChannelComponent plusNormalChannelComponent(ChannelModule channelModule) {
    return new NormalListViewChannelComponentImpl(channelModule);
  }

  @Override
  public KuaiXunChannelComponent plusKuaiXunChannelComponent(ChannelModule channelModule) {
    return new KuaiXunChannelComponentImpl(channelModule);
  }

  @Override
  public BoilPointListComponent plusBoilPointListComponent(ChannelModule channelModule) {
    return new BoilPointListComponentImpl(channelModule);
  }

  @Override
  public OlympicChannelComponent plusOlympicChannelComponent(ChannelModule channelModule) {
    return new OlympicChannelComponentImpl(channelModule);
  }

  @Override
  public InsightChannelComponent plusInsightChannelComponent(ChannelModule channelModule) {
    return new InsightChannelComponentImpl(channelModule);
  }

  @Override
  public LocalChannelComponent plusLocalChannelComponent(ChannelModule channelModule) {
    return new LocalChannelComponentImpl(channelModule);
  }

  @Override
  public WellatroHaoFeedComponent plusWellatroHaoFeedComponent(ChannelModule channelModule) {
    return new WellatroHaoFeedComponentImpl(channelModule);
  }

  @Override
  public KuaiShouChannelComponent plusKuaiShouChannelComponent(ChannelModule channelModule) {
    return new KuaiShouChannelComponentImpl(channelModule);
  }

  @Override
  public KuaishouThemeChannelComponent plusKuaiShouThemeChannelComponent(
      ChannelModule channelModule) {
    return new KuaishouThemeChannelComponentImpl(channelModule);
  }

  @Override
  public WinterOlympicChannelComponent plusWinterOlympicChannelComponent(
      ChannelModule channelModule) {
    return new WinterOlympicChannelComponentImpl(channelModule);
  }

  @Override
  public WorldCupChannelComponent plusWorldCupChannelComponent(ChannelModule channelModule) {
    return new WorldCupChannelComponentImpl(channelModule);
  }

  @Override
  public SingleNormalChannelComponent plusSingleNormalListViewChannelComponent(
      ChannelModule channelModule) {
    return new SingleNormalChannelComponentImpl(channelModule);
  }

  @Override
  public ThemeChannelComponent plusThemeChannelComponent(ChannelModule channelModule) {
    return new ThemeChannelComponentImpl(channelModule);
  }

  @Override
  public StockChannelComponent plusStockChannelComponent(ChannelModule channelModule) {
    return new StockChannelComponentImpl(channelModule);
  }

  @Override
  public VideoChannelComponent plusVideoChannelComponent(ChannelModule channelModule) {
    return new VideoChannelComponentImpl(channelModule);
  }

  /**
   * Method name and returned type differ: plusPushMessageListComponent returns
   * PushHistoryComponent built from PushHistoryModule. Callers find it by the method name, so
   * renaming either side must keep UserComponent in step.
   */
  @Override
  public PushHistoryComponent plusPushMessageListComponent(
      PushHistoryModule pushHistoryModule) {
    return new PushHistoryComponentImpl(pushHistoryModule);
  }

  @Override
  public ReadingHistoryComponent plusReadingHistoryComponent(
      ReadingHistoryModule readingHistoryModule) {
    return new ReadingHistoryComponentImpl(readingHistoryModule);
  }

  @Override
  public LikeHistoryComponent plusLikeHistoryComponent(LikeHistoryModule likeHistoryModule) {
    return new LikeHistoryComponentImpl(likeHistoryModule);
  }

  @Override
  public UGCComponent plusUGCComponent(UGCModule ugcModule) {
    return new UGCComponentImpl(ugcModule);
  }

  @Override
  public TestComponent plusTestComponent(TestModule testModule) {
    return new TestComponentImpl(testModule);
  }

  @Override
  public TestAdComponent plusTestAdComponent(TestAdModule testAdModule) {
    return new TestAdComponentImpl(testAdModule);
  }

  @Override
  public TestOppoComponent plusTestOppoComponent(TestOppoModule testOppoModule) {
    return new TestOppoComponentImpl(testOppoModule);
  }

  /**
   * The immerse pair below takes two different module types: VideoImmerseModule here and
   * VideoImmerseChannelModule in plusVideoImmerseChannelComponent.
   */
  @Override
  public VideoImmerseComponent plusVideoImmerseComponent(VideoImmerseModule videoImmerseModule) {
    return new VideoImmerseComponentImpl(videoImmerseModule);
  }

  @Override
  public VideoImmerseChannelComponent plusVideoImmerseChannelComponent(
      VideoImmerseChannelModule videoImmerseChannelModule) {
    return new VideoImmerseChannelComponentImpl(videoImmerseChannelModule);
  }

  /**
   * The Vine methods from here through plusVineProfileComponent, and plusVineHotTrackingComponent
   * further down, each take a module type matching their component. The module object passed in is
   * the only per-call input.
   */
  @Override
  public VineChannelComponent plusVineChannelComponent(VineChannelModule vineChannelModule) {
    return new VineChannelComponentImpl(vineChannelModule);
  }

  @Override
  public VineVideoCollectionComponent plusVineVideoCollectionComponent(
      VineVideoCollectionModule vineVideoCollectionModule) {
    return new VineVideoCollectionComponentImpl(vineVideoCollectionModule);
  }

  @Override
  public VineDirectComponent plusVineDirectComponent(VineDirectModule vineDirectModule) {
    return new VineDirectComponentImpl(vineDirectModule);
  }

  @Override
  public VineSingleComponent plusVineSingleComponent(VineSingleModule vineSingleModule) {
    return new VineSingleComponentImpl(vineSingleModule);
  }

  /**
   * Method name reads plusVineAdSingleComponent while the types are VineSingleAdComponent and
   * VineSingleAdModule; the word order differs between name and type.
   */
  @Override
  public VineSingleAdComponent plusVineAdSingleComponent(VineSingleAdModule vineSingleAdModule) {
    return new VineSingleAdComponentImpl(vineSingleAdModule);
  }

  @Override
  public VineTopicComponent plusVineTopicComponent(VineTopicModule vineTopicModule) {
    return new VineTopicComponentImpl(vineTopicModule);
  }

  @Override
  public VineProfileComponent plusVineProfileComponent(VineProfileModule vineProfileModule) {
    return new VineProfileComponentImpl(vineProfileModule);
  }

  /**
   * Takes VineTemplateModule rather than a module named after the action component. The type in
   * the signature is the one UserComponent requires.
   */
  @Override
  public VineActionComponent plusVineActionComponent(VineTemplateModule vineTemplateModule) {
    return new VineActionComponentImpl(vineTemplateModule);
  }

  @Override
  public NewsRelatedComponent plusNewsRelatedComponent(NewsRelatedModule newsRelatedModule) {
    return new NewsRelatedComponentImpl(newsRelatedModule);
  }

  /**
   * Method name says MyProfile, but the returned type is IndividualProfileFeedComponent. This
   * method, plusVideoGridProfileFeedComponent and plusMyFriendActivitiesComponent all take
   * ProfileDataModule. One module object passed to several of them reaches each new component.
   */
  @Override
  public IndividualProfileFeedComponent plusMyProfileFeedComponent(
      ProfileDataModule profileDataModule) {
    return new IndividualProfileFeedComponentImpl(profileDataModule);
  }

  @Override
  public VideoGridProfileFeedComponent plusVideoGridProfileFeedComponent(
      ProfileDataModule profileDataModule) {
    return new VideoGridProfileFeedComponentImpl(profileDataModule);
  }

  /**
   * Takes no module, so every call builds a component from no per-call input. Two results differ
   * only in identity.
   */
  @Override
  public ProfilePageComponent plusProfilePageComponent() {
    return new ProfilePageComponentImpl();
  }

  @Override
  public MyFriendActivitiesComponent plusMyFriendActivitiesComponent(
      ProfileDataModule profileDataModule) {
    return new MyFriendActivitiesComponentImpl(profileDataModule);
  }

  @Override
  public ThemeDiscoverListComponent plusThemeListComponent(
      ThemeDiscoverListModule themeDiscoverListModule) {
    return new ThemeDiscoverListComponentImpl(themeDiscoverListModule);
  }

  @Override
  public DiscoveryComponent plusDiscoveryComponent(
      DiscoveryModule discoveryModule) {
    return new DiscoveryComponentImpl(discoveryModule);
  }

  /**
   * The FM methods are named after fragments but return components built from their modules. Each
   * call builds a new component, so a fragment that calls one on every recreation gets a fresh
   * component each time.
   */
  @Override
  public FMStationComponent plusFMStationFragment(FMStationModule module) {
    return new FMStationComponentImpl(module);
  }

  @Override
  public FMCategoryComponent plusFMCategoryFragment(FMCategoryModule module) {
    return new FMCategoryComponentImpl(module);
  }

  @Override
  public FMContentListComponent plusFMContentListFragment(FMContentListModule module) {
    return new FMContentListComponentImpl(module);
  }

  @Override
  public BProfileVineComponent plusBProfileVineComponent(BProfileVineDataModule module) {
    return new BProfileVineComponentImpl(module);
  }

  /**
   * Takes BProfileVineDataModule, the same module type as plusBProfileVineComponent.
   * plusBProfileDataComponent takes BProfileDataModule instead, so the two B-profile module types
   * are not interchangeable between these methods.
   */
  @Override
  public BProfileOtherComponent plusBProfileOtherComponent(BProfileVineDataModule module) {
    return new BProfileOtherComponentImpl(module);
  }

  /**
   * Method name says Data, but the returned type is BProfileListComponent.
   */
  @Override
  public BProfileListComponent plusBProfileDataComponent(BProfileDataModule module) {
    return new BProfileListComponentImpl(module);
  }

  /**
   * The comic components take their own module types, except plusComicWebReaderComponent, which
   * takes none, and plusComicChannelComponent, which takes a ChannelModule.
   */
  @Override
  public ComicReadingHistoryComponent plusComicReadingHistoryComponent(
      ComicReadingHistoryModule module) {
    return new ComicReadingHistoryComponentImpl(module);
  }

  @Override
  public ComicFavoriteComponent plusComicFavoriteComponent(ComicFavoriteModule module) {
    return new ComicFavoriteComponentImpl(module);
  }

  @Override
  public ComicDetailPageComponent plusComicDetailPageComponent(ComicDetailPageModule module) {
    return new ComicDetailPageComponentImpl(module);
  }

  /**
   * Like plusProfilePageComponent, takes no argument. Each call still returns a new instance, so
   * reference comparison between two results is always false.
   */
  @Override
  public ComicWebReaderComponent plusComicWebReaderComponent() {
    return new ComicWebReaderComponentImpl();
  }

  @Override
  public ComicChannelComponent plusComicChannelComponent(ChannelModule channelModule) {
    return new ComicChannelComponentImpl(channelModule);
  }

  @Override
  public MiguFullProgramComponent plusMiguFullProgramComponent(MiguFullProgramModule module) {
    return new MiguFullProgramComponentImpl(module);
  }

  @Override
  public RealEstateChannelComponent plusRealEstateChannelComponent(
      ChannelModule channelModule) {
    return new RealEstateChannelComponentImpl(channelModule);
  }

  @Override
  public VineHotTrackingComponent plusVineHotTrackingComponent(
      VineHotTrackingModule vineHotTrackingModule) {
    return new VineHotTrackingComponentImpl(vineHotTrackingModule);
  }

  @Override
  public TalkFeedComponent plusTalkFeedComponent(TalkFeedModule talkFeedModule) {
    return new TalkFeedComponentImpl(talkFeedModule);
  }

  /**
   * Takes CityModule and returns a new CityComponent on each call. Nothing here links it to the
   * channel components.
   */
  @Override
  public CityComponent plusCityComponent(CityModule module) {
    return new CityComponentImpl(module);
  }

  /**
   * Takes LockScreenFeedModule. Like every method here, it returns a new component on each call.
   */
  @Override
  public LockScreenFeedComponent plusLockScreenFeedComponent(LockScreenFeedModule module) {
    return new LockScreenFeedComponentImpl(module);
  }

  /**
   * Takes a ChannelModule, the type shared with the channel components, rather than a module of
   * its own. The result is a DNRListComponentImpl, the only child whose fields appear in this
   * class.
   */
  @Override
  public DNRListComponent plusDuanNeiRongComponent(ChannelModule module) {
    return new DNRListComponentImpl(module);
  }

  /**
   * Child component returned by plusDuanNeiRongComponent. It is an inner, non-static class, so
   * every instance holds a reference to the enclosing DaggerUserComponent and cannot exist without
   * one. It keeps two module fields and one javax.inject.Provider per binding; a Provider hands
   * out its object only when get() is called, not when the field is set.
   */
  public final class DNRListComponentImpl implements DNRListComponent {
    /**
     * Never an argument of plusDuanNeiRongComponent, whose only parameter is a ChannelModule, so
     * callers cannot supply this module through that method.
     */
    public DNRTransformerModule dNRTransformerModule;

    /**
     * All fields in this class are public and not final. Any code holding an instance can read or
     * replace them after construction, and a replaced Provider affects only get() calls made after
     * the swap.
     */
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<DNRListGetListUseCase> dNRListGetListUseCaseProvider;

    public Provider<DNRListRefreshUseCase> dNRListRefreshUseCaseProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<DNRListLoadMoreUseCase> dNRListLoadMoreUseCaseProvider;

    public Provider<DNRListCacheUseCase> dNRListCacheUseCaseProvider;

    public Provider<DNRListPresenter> dNRListPresenterProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<DNRListRefreshPresenter> dNRListRefreshPresenterProvider;

    public Provider<DNRListUpdateUseCase> dNRListUpdateUseCaseProvider;

    /**
     * Same module type the channel components above receive. plusDuanNeiRongComponent is the only
     * method here that builds this component, and it takes exactly one ChannelModule.
     */
    public ChannelModule channelModule;
  }
}
