/*
 * Keeps one shared RefreshComponentManager reached through getInstance, and inside it one
 * UserComponent created on demand. Every plus method first calls createUserComponent, then asks
 * that component for a subcomponent configured by the module the caller passes in. Most channel
 * screens pass a ChannelModule; history, video, Vine, FM, profile, comic and other screens pass
 * their own module types, and two methods take no module. clearUserComponent drops the component,
 * so the next plus call builds a fresh graph. Calls need no set order, because every plus method
 * creates the component itself when it is missing.
 */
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
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListComponent;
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

/**
 * Holds a lazily created user-scoped Dagger component and builds subcomponents from it.
 */
public class RefreshComponentManager {
    /**
     * Null until the first plus call or createUserComponent, and null again after
     * clearUserComponent. Every subcomponent this class hands out is built from whatever instance
     * the field holds at that moment.
     */
    public UserComponent userComponent;
    /**
     * Volatile, so a thread that reads a non-null value in getInstance's unlocked first check also
     * sees the fully constructed object.
     */
    public volatile static RefreshComponentManager mInstance;

    /**
     * The constructor is public, so an instance made with new holds its own userComponent,
     * separate from the one getInstance shares.
     */
    public RefreshComponentManager() {
    }

    /**
     * Returns the shared instance, creating it on first use with double-checked locking.
     */
    public static RefreshComponentManager getInstance() {
        // Fast path: once the field is set, later calls read it without taking the lock.
        if (mInstance == null) {
            synchronized (RefreshComponentManager.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and acquiring the monitor. Without this check,
                // two instances could be built and the callers would hold different userComponent
                // fields.
                if (mInstance == null) {
                    mInstance = new RefreshComponentManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Builds the UserComponent only when none is held, so repeated calls reuse one graph until
     * clearUserComponent resets the field. Callers can also invoke it directly to build the graph
     * before any subcomponent is requested.
     */
    public final void createUserComponent() {
        if (userComponent == null) {
            // DaggerUserComponent is Dagger's generated implementation of UserComponent. create()
            // builds it without any module instances being passed in.
            userComponent = DaggerUserComponent.create();
        }
    }

    /**
     * Calls createUserComponent first, as every plus method here does, so the field is non-null
     * before it is dereferenced. Skipping that call would throw NullPointerException on the first
     * call, or on any call after clearUserComponent. Each call returns a new subcomponent from the
     * current UserComponent, configured by the given ChannelModule.
     */
    public PopularChannelComponent plusPopularChannelComponent(ChannelModule module){
        createUserComponent();

        return userComponent.plusPopularChannelComponent(module);
    }



    /**
     * Takes the same ChannelModule type as the popular channel. Which channel a subcomponent
     * serves depends on the module instance and the subcomponent type, not on anything stored in
     * this class.
     */
    public HotChannelComponent plusHotChannelComponent(ChannelModule module){
        createUserComponent();

        return userComponent.plusHotChannelComponent(module);
    }

    /**
     * The method name omits ListView, while the returned type is NormalListViewChannelComponent.
     * The UserComponent method has the same shorter name, so a rename has to touch both.
     */
    public NormalListViewChannelComponent plusNormalChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusNormalChannelComponent(module);
    }

    /**
     * Nothing is cached: calling this twice with one module yields two separate
     * OlympicChannelComponent objects, both children of the same UserComponent.
     */
    public OlympicChannelComponent plusOlympicChannelComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusOlympicChannelComponent(module);
    }

    public InsightChannelComponent plusInsightChannelComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusInsightChannelComponent(module);
    }

    /**
     * DailyChannelComponent and DailyThemeComponent below are separate subcomponents, even though
     * both are requested with a ChannelModule.
     */
    public DailyChannelComponent plusDailyChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusDailyChannelComponent(module);
    }


    public DailyThemeComponent plusDailyThemeComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusDailyThemeComponent(module);
    }


    /**
     * The method and its UserComponent delegate both use the DuanNeiRong name, while the returned
     * type is DNRListComponent.
     */
    public DNRListComponent plusDuanNeiRongComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusDuanNeiRongComponent(module);
    }

    public KuaiXunChannelComponent plusKuaiXunChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusKuaiXunChannelComponent(module);
    }

    public BoilPointListComponent plusBoilPointListComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusBoilPointListComponent(module);
    }

    /**
     * The local channel follows the same pattern. Whatever the ChannelModule carries is handed
     * straight to UserComponent without being read here.
     */
    public LocalChannelComponent plusLocalChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusLocalChannelComponent(module);
    }

    public WellatroHaoFeedComponent plusWellatroHaoFeedComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusWellatroHaoFeedComponent(module);
    }

    public KuaiShouChannelComponent plusKuaiShouChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusKuaiShouChannelComponent(module);
    }

    /**
     * The method name capitalises the S in KuaiShou, while the returned type is spelled
     * KuaishouThemeChannelComponent. The UserComponent delegate keeps the method's spelling.
     */
    public KuaishouThemeChannelComponent plusKuaiShouThemeChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusKuaiShouThemeChannelComponent(module);
    }

    /**
     * The winter Olympic and World Cup channels below are reached exactly like the ordinary
     * channels, sharing the same lazily created UserComponent.
     */
    public WinterOlympicChannelComponent plusWinterOlympicChannelComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusWinterOlympicChannelComponent(module);
    }

    public WorldCupChannelComponent plusWorldCupChannelComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusWorldCupChannelComponent(module);
    }

    /**
     * Named plusSingleNormalListViewChannelComponent but returns SingleNormalChannelComponent. The
     * delegate on UserComponent has the matching long name.
     */
    public SingleNormalChannelComponent plusSingleNormalListViewChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusSingleNormalListViewChannelComponent(module);
    }

    public ThemeChannelComponent plusThemeChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusThemeChannelComponent(module);
    }

    public StockChannelComponent plusStockChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusStockChannelComponent(module);
    }

    public VideoChannelComponent plusVideoChannelComponent(ChannelModule module) {
        createUserComponent();

        return userComponent.plusVideoChannelComponent(module);
    }

    /**
     * First method that takes a dedicated module rather than ChannelModule. The method name says
     * PushMessageList, while its types are PushHistoryComponent and PushHistoryModule.
     */
    public PushHistoryComponent plusPushMessageListComponent(PushHistoryModule module) {
        createUserComponent();

        return userComponent.plusPushMessageListComponent(module);
    }

    /**
     * Reading and like history each take their own module type, so the compiler rejects a
     * ChannelModule or the other history's module here.
     */
    public ReadingHistoryComponent plusReadingHistoryComponent(ReadingHistoryModule module) {
        createUserComponent();

        return userComponent.plusReadingHistoryComponent(module);
    }

    public LikeHistoryComponent plusLikeHistoryComponent(LikeHistoryModule module) {
        createUserComponent();

        return userComponent.plusLikeHistoryComponent(module);
    }

    public UGCComponent plusUGCComponent(UGCModule module) {
        createUserComponent();

        return userComponent.plusUGCComponent(module);
    }

    /**
     * The test subcomponents are created the same way as the production ones, so they are children
     * of the same UserComponent and can use the bindings it exposes.
     */
    public TestComponent plusTestComponent(TestModule module) {
        createUserComponent();
        return userComponent.plusTestComponent(module);
    }

    public TestAdComponent plusTestAdComponent(TestAdModule module) {
        createUserComponent();
        return userComponent.plusTestAdComponent(module);
    }

    public TestOppoComponent plusTestOppoComponent(TestOppoModule module) {
        createUserComponent();
        return userComponent.plusTestOppoComponent(module);
    }

    /**
     * VideoImmerseComponent and VideoImmerseChannelComponent below are distinct subcomponents,
     * each with its own module type.
     */
    public VideoImmerseComponent plusVideoImmerseComponent(VideoImmerseModule module) {
        createUserComponent();
        return userComponent.plusVideoImmerseComponent(module);
    }

    public VideoImmerseChannelComponent plusVideoImmerseChannelComponent(
            VideoImmerseChannelModule module) {
        createUserComponent();
        return userComponent.plusVideoImmerseChannelComponent(module);
    }

    public VineChannelComponent plusVineChannelComponent(VineChannelModule module) {
        createUserComponent();
        return userComponent.plusVineChannelComponent(module);
    }

    /**
     * The method name is spelled plusVinVideoCollectionComponent, but it delegates to
     * plusVineVideoCollectionComponent on UserComponent. Callers must use the name as spelled
     * here.
     */
    public VineVideoCollectionComponent plusVinVideoCollectionComponent(VineVideoCollectionModule module) {
        createUserComponent();
        return userComponent.plusVineVideoCollectionComponent(module);
    }

    public VineDirectComponent plusVineDirectComponent(VineDirectModule module) {
        createUserComponent();
        return userComponent.plusVineDirectComponent(module);
    }

    public VineSingleComponent plusVineSingleComponent(VineSingleModule module) {
        createUserComponent();
        return userComponent.plusVineSingleComponent(module);
    }

    /**
     * The word order differs between names: plusVineAdSingleComponent returns a
     * VineSingleAdComponent built from a VineSingleAdModule.
     */
    public VineSingleAdComponent plusVineAdSingleComponent(VineSingleAdModule module) {
        createUserComponent();
        return userComponent.plusVineAdSingleComponent(module);
    }

    public VineTopicComponent plusVineTopicComponent(VineTopicModule module) {
        createUserComponent();
        return userComponent.plusVineTopicComponent(module);
    }

    public VineProfileComponent plusVineProfileComponent(VineProfileModule module) {
        createUserComponent();
        return userComponent.plusVineProfileComponent(module);
    }

    /**
     * Takes a VineTemplateModule rather than a module named after VineActionComponent. The
     * parameter type matches the UserComponent method it delegates to.
     */
    public VineActionComponent plusVineActionComponent(VineTemplateModule module) {
        createUserComponent();
        return userComponent.plusVineActionComponent(module);
    }

    public NewsRelatedComponent plusNewsRelatedComponent(NewsRelatedModule module) {
        createUserComponent();
        return userComponent.plusNewsRelatedComponent(module);
    }

    /**
     * plusMyProfileFeedComponent returns IndividualProfileFeedComponent. It, the video grid feed
     * and the friend activities component all accept a ProfileDataModule.
     */
    public IndividualProfileFeedComponent plusMyProfileFeedComponent(ProfileDataModule module) {
        createUserComponent();
        return userComponent.plusMyProfileFeedComponent(module);
    }

    public VideoGridProfileFeedComponent plusVideoGridProfileFeedComponent(ProfileDataModule module) {
        createUserComponent();
        return userComponent.plusVideoGridProfileFeedComponent(module);
    }

    /**
     * One of two methods without a module argument. The ProfilePageComponent is created without
     * any module from the caller.
     */
    public ProfilePageComponent plusProfilePageComponent() {
        createUserComponent();

        return userComponent.plusProfilePageComponent();
    }

    public MyFriendActivitiesComponent plusMyFriendActivitiesComponent(ProfileDataModule module) {
        createUserComponent();
        return userComponent.plusMyFriendActivitiesComponent(module);
    }

    /**
     * plusThemeListComponent returns a ThemeDiscoverListComponent configured by a
     * ThemeDiscoverListModule, even though the method name is shorter.
     */
    public ThemeDiscoverListComponent plusThemeListComponent(ThemeDiscoverListModule module) {
        createUserComponent();
        return userComponent.plusThemeListComponent(module);
    }

    public DiscoveryComponent plusDiscoveryComponent(DiscoveryModule module) {
        createUserComponent();

        return userComponent.plusDiscoveryComponent(module);
    }

    /**
     * Despite Fragment in the three FM method names, each returns a Dagger component, not a
     * Fragment, and each takes its own FM module type.
     */
    public FMStationComponent plusFMStationFragment(FMStationModule module){
        createUserComponent();
        return userComponent.plusFMStationFragment(module);
    }

    public FMCategoryComponent plusFMCategoryFragment(FMCategoryModule module) {
        createUserComponent();
        return userComponent.plusFMCategoryFragment(module);
    }

    public FMContentListComponent plusFMContentListFragment(FMContentListModule module ) {
        createUserComponent();
        return userComponent.plusFMContentListFragment(module);
    }

    public BProfileVineComponent plusBProfileVineComponent(BProfileVineDataModule module) {
        createUserComponent();
        return userComponent.plusBProfileVineComponent(module);
    }

    /**
     * Takes the same BProfileVineDataModule type as plusBProfileVineComponent above.
     * plusBProfileDataComponent below instead uses BProfileDataModule and returns
     * BProfileListComponent.
     */
    public BProfileOtherComponent plusBProfileOtherComponent(BProfileVineDataModule module) {
        createUserComponent();
        return userComponent.plusBProfileOtherComponent(module);
    }

    public BProfileListComponent plusBProfileDataComponent(BProfileDataModule module) {
        createUserComponent();
        return userComponent.plusBProfileDataComponent(module);
    }

    public ComicReadingHistoryComponent plusComicReadingHistoryComponent(ComicReadingHistoryModule module) {
        createUserComponent();
        return userComponent.plusComicReadingHistoryComponent(module);
    }
    public ComicFavoriteComponent plusComicFavoriteComponent(ComicFavoriteModule module) {
        createUserComponent();
        return userComponent.plusComicFavoriteComponent(module);
    }

    public ComicDetailPageComponent plusComicDetailPageComponent(ComicDetailPageModule module) {
        createUserComponent();
        return userComponent.plusComicDetailPageComponent(module);
    }

    /**
     * The second method with no module argument, so a ComicWebReaderComponent is created without
     * any module from the caller.
     */
    public ComicWebReaderComponent plusComicWebReaderComponent() {
        createUserComponent();
        return userComponent.plusComicWebReaderComponent();
    }

    /**
     * The comic channel is requested with the shared ChannelModule, unlike the other comic screens
     * above, which use their own module types.
     */
    public ComicChannelComponent plusComicChannelComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusComicChannelComponent(module);
    }

    public MiguFullProgramComponent plusMiguFullProgramComponent(MiguFullProgramModule module) {
        createUserComponent();
        return userComponent.plusMiguFullProgramComponent(module);
    }

    public RealEstateChannelComponent plusRealEstateChannelComponent(ChannelModule module) {
        createUserComponent();
        return userComponent.plusRealEstateChannelComponent(module);
    }

    public VineHotTrackingComponent plusVineHotTrackingComponent(VineHotTrackingModule module) {
        createUserComponent();
        return userComponent.plusVineHotTrackingComponent(module);
    }

    public TalkFeedComponent plusTalkFeedComponent(TalkFeedModule module) {
        createUserComponent();
        return userComponent.plusTalkFeedComponent(module);
    }

    /**
     * The city settings and lock screen feed subcomponents belong to packages outside the news
     * list, but they are still built from the same UserComponent and are reset by the same
     * clearUserComponent call.
     */
    public CityComponent plusCityComponent(CityModule module) {
        createUserComponent();
        return userComponent.plusCityComponent(module);
    }

    public LockScreenFeedComponent plusLockScreenFeedComponent(LockScreenFeedModule module) {
        createUserComponent();
        return userComponent.plusLockScreenFeedComponent(module);
    }


    /**
     * Drops the reference, so the next plus or createUserComponent call builds a fresh
     * UserComponent. Subcomponents already handed out keep the parent they were built from, so
     * they do not see the new graph. Nothing here rebuilds the component right away.
     */
    public void clearUserComponent() {
        userComponent = null;
    }


}
